/*
 * Connects 22 view fields of MyXiaoJiangActivity to views found by id under a given root view, and
 * sets all 22 back to null in unbind. The constructor does every lookup at once, so the layout in
 * use must contain all of these ids. That includes two RecyclerViews, four EditTexts and the
 * swipe-refresh container. Both constructors end in the two-argument one, and each binding may be
 * unbound only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MyXiaoJiangActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared. A null value afterwards marks the binding as
   * already spent.
   */
  private MyXiaoJiangActivity target;

  @UiThread
  public MyXiaoJiangActivity_ViewBinding(MyXiaoJiangActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXiaoJiangActivity_ViewBinding(MyXiaoJiangActivity target, View source) {
    // target is stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the stated class. If
    // no such view exists or its class differs, the call throws, with the quoted field description
    // in the message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.tvCanjia = Utils.findRequiredViewAsType(source, R.id.tv_canjia, "field 'tvCanjia'", TextView.class);
    target.tvKaijiang = Utils.findRequiredViewAsType(source, R.id.tv_kaijiang, "field 'tvKaijiang'", TextView.class);
    target.tvGotoRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_goto_renzheng, "field 'tvGotoRenzheng'", TextView.class);
    target.llytNoRenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_no_renzheng, "field 'llytNoRenzheng'", LinearLayout.class);
    target.edTheme = Utils.findRequiredViewAsType(source, R.id.ed_theme, "field 'edTheme'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.llytSpeckLayout = Utils.findRequiredViewAsType(source, R.id.llyt_speck_layout, "field 'llytSpeckLayout'", LinearLayout.class);
    target.tvAddSpeck = Utils.findRequiredViewAsType(source, R.id.tv_add_speck, "field 'tvAddSpeck'", TextView.class);
    target.edCost = Utils.findRequiredViewAsType(source, R.id.ed_cost, "field 'edCost'", EditText.class);
    target.tvSpeckSubmit = Utils.findRequiredViewAsType(source, R.id.tv_speck_submit, "field 'tvSpeckSubmit'", TextView.class);
    target.tvSpeckSave = Utils.findRequiredViewAsType(source, R.id.tv_speck_save, "field 'tvSpeckSave'", TextView.class);
    target.llytYijingRenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_yijing_renzheng, "field 'llytYijingRenzheng'", LinearLayout.class);
    target.llytNoXiaojiang = Utils.findRequiredViewAsType(source, R.id.llyt_no_xiaojiang, "field 'llytNoXiaojiang'", LinearLayout.class);
    // contentRecycler and viewRecycler are two separate RecyclerViews with distinct ids. Swapping
    // the ids would bind each field to the other list.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXiaoJiangActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 22 assignments mirror the lookups in the constructor. A field added there needs a
    // matching line here, or the activity keeps holding that view after unbind.
    target.ivBackBtn = null;
    target.tvCanjia = null;
    target.tvKaijiang = null;
    target.tvGotoRenzheng = null;
    target.llytNoRenzheng = null;
    target.edTheme = null;
    target.edTitle = null;
    target.edContent = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.llytSpeckLayout = null;
    target.tvAddSpeck = null;
    target.edCost = null;
    target.tvSpeckSubmit = null;
    target.tvSpeckSave = null;
    target.llytYijingRenzheng = null;
    target.llytNoXiaojiang = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvAudio = null;
    target.ivAudio = null;
    target.viewRecycler = null;
  }
}
