/*
 * Connects QAQuestionInfoDetailActivity to its layout by finding eleven views by resource id under
 * a root view and writing them into the activity's package-visible fields; unbind later sets all
 * eleven back to null. The single-argument constructor takes the window's decor view as the root,
 * so it only works once the activity's content view is in place. Each lookup throws when the id is
 * absent or the view has a different class, so the layout and the field types here must stay in
 * step.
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

public class QAQuestionInfoDetailActivity_ViewBinding implements Unbinder {
  private QAQuestionInfoDetailActivity target;

  @UiThread
  public QAQuestionInfoDetailActivity_ViewBinding(QAQuestionInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAQuestionInfoDetailActivity_ViewBinding(QAQuestionInfoDetailActivity target,
      View source) {
    this.target = target;

    // Adding a view here needs a matching null assignment in unbind.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvQiangda = Utils.findRequiredViewAsType(source, R.id.tv_qiangda, "field 'tvQiangda'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the view fields are nulled, so
    // calling unbind a second time throws IllegalStateException rather than touching the activity
    // again.
    QAQuestionInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.bottomsheet = null;
    target.tvReward = null;
    target.tvQiangda = null;
  }
}
