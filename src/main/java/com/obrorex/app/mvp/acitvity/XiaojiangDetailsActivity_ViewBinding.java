/*
 * Connects XiaojiangDetailsActivity's twelve view fields to the views with matching ids under a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity's
 * window decor view as that root. unbind may run once per binding.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class XiaojiangDetailsActivity_ViewBinding implements Unbinder {
  private XiaojiangDetailsActivity target;

  @UiThread
  public XiaojiangDetailsActivity_ViewBinding(XiaojiangDetailsActivity target) {
    // The decor view is the top of the activity's window, so every id in the content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaojiangDetailsActivity_ViewBinding(XiaojiangDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the given
    // class; the quoted field name appears in that error message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvParticipantNum = Utils.findRequiredViewAsType(source, R.id.tv_participantNum, "field 'tvParticipantNum'", TextView.class);
    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterCost = Utils.findRequiredViewAsType(source, R.id.tv_enterCost, "field 'tvEnterCost'", TextView.class);
    target.jiangdanRecycler = Utils.findRequiredViewAsType(source, R.id.jiangdan_recycler, "field 'jiangdanRecycler'", RecyclerView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaojiangDetailsActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivImg = null;
    target.tvParticipantNum = null;
    target.tvTypename = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvEnterCost = null;
    target.jiangdanRecycler = null;
    target.hudongRecycler = null;
    target.llytGive = null;
  }
}
