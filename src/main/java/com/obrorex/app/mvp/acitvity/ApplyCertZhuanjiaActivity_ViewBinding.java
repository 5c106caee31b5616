/*
 * Connects ApplyCertZhuanjiaActivity to its layout by looking up four views by id and storing them
 * in the activity's fields. unbind clears those fields again, and it can run only once per
 * binding.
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

public class ApplyCertZhuanjiaActivity_ViewBinding implements Unbinder {
  private ApplyCertZhuanjiaActivity target;

  @UiThread
  public ApplyCertZhuanjiaActivity_ViewBinding(ApplyCertZhuanjiaActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCertZhuanjiaActivity_ViewBinding(ApplyCertZhuanjiaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // requested class; the quoted field name appears in that message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.llytWeirenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_weirenzheng, "field 'llytWeirenzheng'", LinearLayout.class);
    target.llytYidabiao = Utils.findRequiredViewAsType(source, R.id.llyt_yidabiao, "field 'llytYidabiao'", LinearLayout.class);
    target.tvSbmit = Utils.findRequiredViewAsType(source, R.id.tv_sbmit, "field 'tvSbmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCertZhuanjiaActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.llytWeirenzheng = null;
    target.llytYidabiao = null;
    target.tvSbmit = null;
  }
}
