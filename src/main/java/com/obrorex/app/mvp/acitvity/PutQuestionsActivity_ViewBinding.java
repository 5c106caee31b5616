/*
 * Connects PutQuestionsActivity to its layout: the constructor looks up six views by resource id
 * under a root view and stores them in the activity's fields, and unbind clears those fields
 * again. The one-argument constructor uses the activity window's decor view as that root, so the
 * layout must already be set when it runs.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class PutQuestionsActivity_ViewBinding implements Unbinder {
  private PutQuestionsActivity target;

  @UiThread
  public PutQuestionsActivity_ViewBinding(PutQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutQuestionsActivity_ViewBinding(PutQuestionsActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind call fail
    // with IllegalStateException instead of clearing the fields twice.
    PutQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.edTitle = null;
    target.edDescribe = null;
    target.tvSubmitBtn = null;
    target.rootView = null;
  }
}
