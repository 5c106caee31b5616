/*
 * Connects ApplyCertificationActivity to its layout by finding the back button, title and the two
 * option rows by id and storing them in its fields. unbind nulls the fields and can be called only
 * once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ApplyCertificationActivity_ViewBinding implements Unbinder {
  private ApplyCertificationActivity target;

  @UiThread
  public ApplyCertificationActivity_ViewBinding(ApplyCertificationActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCertificationActivity_ViewBinding(ApplyCertificationActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    // These two rows must exist, because initViews attaches click listeners to them without null
    // checks.
    target.llytDazhu = Utils.findRequiredViewAsType(source, R.id.llyt_dazhu, "field 'llytDazhu'", LinearLayout.class);
    target.llytZhuanjia = Utils.findRequiredViewAsType(source, R.id.llyt_zhuanjia, "field 'llytZhuanjia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCertificationActivity target = this.target;
    // Clearing this.target before nulling the fields means any later unbind call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytDazhu = null;
    target.llytZhuanjia = null;
  }
}
