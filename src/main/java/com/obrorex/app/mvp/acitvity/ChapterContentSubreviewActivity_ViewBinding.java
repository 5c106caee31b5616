/*
 * Fills each of the reply screen's twelve annotated view fields, from the top bar and comment
 * header to the reply list and counters, by id lookup under a root view. It sets them all back to
 * null on unbind. Each lookup requires the view to exist and to have the declared type. Because of
 * that, a layout without one of these ids fails as soon as the binding is built, not later at
 * first use.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ChapterContentSubreviewActivity_ViewBinding implements Unbinder {
  private ChapterContentSubreviewActivity target;

  @UiThread
  public ChapterContentSubreviewActivity_ViewBinding(ChapterContentSubreviewActivity target) {
    // With no root given, the search covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterContentSubreviewActivity_ViewBinding(ChapterContentSubreviewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // The avatar must be a CircleImageView, not just any ImageView, or the cast check fails.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_reply_btn, "field 'tvReplyBtn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterContentSubreviewActivity target = this.target;
    // A second unbind throws, since the first one already cleared the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, leaving the binding unusable from this point on.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.hudongRecycler = null;
    target.tvReplyBtn = null;
    target.tvTime = null;
    target.tvRed = null;
    target.tvHuifu = null;
  }
}
