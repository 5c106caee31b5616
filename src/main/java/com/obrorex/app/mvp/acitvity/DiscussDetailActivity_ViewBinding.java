/*
 * Connects each @BindView field of DiscussDetailActivity to its view and clears those fields again
 * on unbind. The constructor looks up every id with findRequiredViewAsType, which fails when a
 * view is missing or has another type. unbind nulls every field and refuses a second call.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private DiscussDetailActivity target;

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytImgContent = Utils.findRequiredViewAsType(source, R.id.llyt_img_content, "field 'llytImgContent'", LinearLayout.class);
    target.llytZanBg = Utils.findRequiredViewAsType(source, R.id.llyt_zan_bg, "field 'llytZanBg'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llytZanBtn = Utils.findRequiredViewAsType(source, R.id.llyt_zan_btn, "field 'llytZanBtn'", LinearLayout.class);
    target.tvZanSan = Utils.findRequiredViewAsType(source, R.id.tv_zan_san, "field 'tvZanSan'", TextView.class);
    target.ivHuifu = Utils.findRequiredViewAsType(source, R.id.iv_huifu, "field 'ivHuifu'", ImageView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees null and stops.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings end.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvTitle = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.llytImgContent = null;
    target.llytZanBg = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvCreateTime = null;
    target.ivZan = null;
    target.llytZanBtn = null;
    target.tvZanSan = null;
    target.ivHuifu = null;
    target.bottomSheetLayout = null;
  }
}
