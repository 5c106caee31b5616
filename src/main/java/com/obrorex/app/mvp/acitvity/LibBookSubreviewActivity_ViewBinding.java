/*
 * Connects LibBookSubreviewActivity's twelve view fields to views in its layout and releases them.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * fills each field with a required, type-checked Butter Knife lookup that fails if an id is
 * missing or has the wrong class. unbind nulls those fields and the stored target, so calling it a
 * second time throws instead of clearing again.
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

public class LibBookSubreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only for unbind, and set to null by it.
   */
  private LibBookSubreviewActivity target;

  @UiThread
  public LibBookSubreviewActivity_ViewBinding(LibBookSubreviewActivity target) {
    // Everything in the content view sits under the window's decor view, so this root covers every
    // id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibBookSubreviewActivity_ViewBinding(LibBookSubreviewActivity target, View source) {
    // Stored first so that unbind clears the fields on the same activity that was bound.
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // The avatar must be a CircleImageView in the layout, because the lookup checks the exact
    // class named here.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // This is the same recycler that the activity later gives its layout manager and adapter in
    // initViews.
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_reply_btn, "field 'tvReplyBtn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibBookSubreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the guard above.
    this.target = null;

    // Releasing these references lets the old views be collected even while the activity object
    // lives on.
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
