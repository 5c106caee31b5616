/*
 * Connects each @BindView field of QuestionInfoDetailActivity to its view by id, and detaches them
 * again. The one-argument constructor searches from the activity window's decor view; the
 * two-argument one searches under a given root. unbind clears every field and the stored target,
 * and it may run only once.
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

public class QuestionInfoDetailActivity_ViewBinding implements Unbinder {
  private QuestionInfoDetailActivity target;

  @UiThread
  public QuestionInfoDetailActivity_ViewBinding(QuestionInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionInfoDetailActivity_ViewBinding(QuestionInfoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or if the view is not of the
    // named class. The quoted field name is used in that error message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInfoDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first marks this binding as spent and stops it from keeping
    // the activity reachable.
    this.target = null;

    // Nulling the fields releases the views, so later access from the activity gets null rather
    // than a detached view.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.bottomsheet = null;
  }
}
