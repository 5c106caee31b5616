/*
 * Connects AnswerDetailActivity's fourteen view fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. Every lookup is required, so a missing id or a view of
 * the wrong type fails while the binding is built, before the activity uses any of these fields.
 * unbind nulls the fields and may run only once.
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

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Uses the activity's window decor view as the root, so every id must exist somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error if that view is missing or is not an ImageView.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // The avatar view must be a CircleImageView, since the field is typed as one.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    // The refresh layout is required too, because initViews sets its listener without a null
    // check.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvBTime = Utils.findRequiredViewAsType(source, R.id.tv_bTime, "field 'tvBTime'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answerNum, "field 'tvAnswerNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
    target.llytAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_answer, "field 'llytAnswer'", LinearLayout.class);
    target.llytPinglun = Utils.findRequiredViewAsType(source, R.id.llyt_pinglun, "field 'llytPinglun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // A second unbind finds the field already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, so after unbind any callback touching these views would
    // see null.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvBTime = null;
    target.tvAnswerNum = null;
    target.tvLookNum = null;
    target.llytAnswer = null;
    target.llytPinglun = null;
  }
}
