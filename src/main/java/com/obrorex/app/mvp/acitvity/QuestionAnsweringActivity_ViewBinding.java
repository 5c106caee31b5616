/*
 * Binds the five views of QuestionAnsweringActivity: the constructor resolves each by resource id
 * under a root view, defaulting to the window's decor view, and stores it in the activity, while
 * unbind nulls the same five fields.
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

public class QuestionAnsweringActivity_ViewBinding implements Unbinder {
  private QuestionAnsweringActivity target;

  @UiThread
  public QuestionAnsweringActivity_ViewBinding(QuestionAnsweringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnsweringActivity_ViewBinding(QuestionAnsweringActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the found view is not of the
    // given class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes unbind usable once; a repeat call finds null
    // and throws IllegalStateException.
    QuestionAnsweringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvSubmitBtn = null;
    target.edDescribe = null;
    target.rootView = null;
  }
}
