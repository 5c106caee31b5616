/*
 * Finds the back button, the title and the content text of ShowTextActivity and stores them in its
 * fields, then clears them on unbind.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ShowTextActivity_ViewBinding implements Unbinder {
  private ShowTextActivity target;

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target) {
    // Searches from the decor view, so call this only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException with the field name.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTextActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvContent = null;
  }
}
