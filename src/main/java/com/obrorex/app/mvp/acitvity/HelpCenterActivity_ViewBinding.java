/*
 * Connects HelpCenterActivity's @BindView fields to views: the constructors assign every field by
 * id under a root view, and unbind clears them and the stored target, so each binding instance can
 * be unbound once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The one-argument form uses the window's decor view as the root, so the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not of
    // the given class, so a layout change shows up at bind time.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.rlytUsePl = Utils.findRequiredViewAsType(source, R.id.rlyt_use_pl, "field 'rlytUsePl'", RelativeLayout.class);
    target.rlytCallMe = Utils.findRequiredViewAsType(source, R.id.rlyt_call_me, "field 'rlytCallMe'", RelativeLayout.class);
    target.rlytFeedBack = Utils.findRequiredViewAsType(source, R.id.rlyt_feed_back, "field 'rlytFeedBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.rlytUsePl = null;
    target.rlytCallMe = null;
    target.rlytFeedBack = null;
  }
}
