/*
 * Connects ApplyCertDaZhuActivity's four view fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. A missing id or wrongly typed view fails while the
 * binding is built. unbind clears the fields and throws if called a second time.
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

public class ApplyCertDaZhuActivity_ViewBinding implements Unbinder {
  private ApplyCertDaZhuActivity target;

  @UiThread
  public ApplyCertDaZhuActivity_ViewBinding(ApplyCertDaZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCertDaZhuActivity_ViewBinding(ApplyCertDaZhuActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.llytWeirenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_weirenzheng, "field 'llytWeirenzheng'", LinearLayout.class);
    target.llytYidabiao = Utils.findRequiredViewAsType(source, R.id.llyt_yidabiao, "field 'llytYidabiao'", LinearLayout.class);
    // The button must be a TextView, since ApplyAbility sets its text and click listener.
    target.tvSbmit = Utils.findRequiredViewAsType(source, R.id.tv_sbmit, "field 'tvSbmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCertDaZhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    target.ivBackBtn = null;
    target.llytWeirenzheng = null;
    target.llytYidabiao = null;
    target.tvSbmit = null;
  }
}
