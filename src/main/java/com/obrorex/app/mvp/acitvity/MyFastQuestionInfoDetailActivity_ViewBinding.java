/*
 * Binds twelve views of the question detail layout to the matching fields of the detail activity
 * and releases them on unbind. The activity's adapter and list fields are not views and are left
 * alone. Every lookup goes through findRequiredViewAsType, which throws when the id is absent
 * under the root or the view has another class. This includes the third-party BottomSheetLayout
 * and CircleImageView types, so the layout must keep these ids with these exact classes. unbind
 * may run once; a second call throws.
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

public class MyFastQuestionInfoDetailActivity_ViewBinding implements Unbinder {
  private MyFastQuestionInfoDetailActivity target;

  @UiThread
  public MyFastQuestionInfoDetailActivity_ViewBinding(MyFastQuestionInfoDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFastQuestionInfoDetailActivity_ViewBinding(MyFastQuestionInfoDetailActivity target,
      View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytAnswers = Utils.findRequiredViewAsType(source, R.id.llyt_answers, "field 'llytAnswers'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    // Cast to the bottom sheet library's layout class; a plain view with this id would fail here.
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFastQuestionInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the throw above.
    this.target = null;

    // Drops the activity's view references so they no longer point into the released layout.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.llytAnswers = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.bottomsheet = null;
    target.tvTime = null;
    target.tvReward = null;
  }
}
