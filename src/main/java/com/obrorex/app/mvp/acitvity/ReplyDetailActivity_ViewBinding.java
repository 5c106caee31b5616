/*
 * Binds the views of ReplyDetailActivity by id and releases them again. The constructor looks up
 * each view in the given root and stores it in the matching activity field, and unbind sets those
 * same fields back to null. The one-argument constructor uses the window's decor view as root, so
 * the content view must be set before it runs. Binding must happen before any field is used, and
 * unbind may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses that to detect a second call.
   */
  private ReplyDetailActivity target;

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
    // The decor view covers the whole window, so every view in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name appears in that error.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytImgContent = Utils.findRequiredViewAsType(source, R.id.llyt_img_content, "field 'llytImgContent'", LinearLayout.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llytZan = Utils.findRequiredViewAsType(source, R.id.llyt_zan, "field 'llytZan'", LinearLayout.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_replyNum, "field 'tvReplyNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvZanSan = Utils.findRequiredViewAsType(source, R.id.tv_zan_san, "field 'tvZanSan'", TextView.class);
    target.llytZanBg = Utils.findRequiredViewAsType(source, R.id.llyt_zan_bg, "field 'llytZanBg'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_reply_btn, "field 'tvReplyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they are not used
    // after unbinding.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.llytImgContent = null;
    target.tvZan = null;
    target.llytZan = null;
    target.tvReplyNum = null;
    target.tvCreateTime = null;
    target.tvZanSan = null;
    target.llytZanBg = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.ivZan = null;
    target.tvReplyBtn = null;
  }
}
