/*
 * Binds thirteen views from the question detail layout into the fields of the given activity and
 * clears the same thirteen on unbind. The one-argument constructor looks the views up from the
 * window's decor view, so the content view must already be set. Every lookup is required: a
 * missing id or a view of the wrong type throws during construction. After unbind, the fields are
 * null until a new binding is made, and calling unbind a second time throws.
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

public class MyZhuanjiaQuestionInfoDetailActivity_ViewBinding implements Unbinder {
  private MyZhuanjiaQuestionInfoDetailActivity target;

  @UiThread
  public MyZhuanjiaQuestionInfoDetailActivity_ViewBinding(MyZhuanjiaQuestionInfoDetailActivity target) {
    // Using the decor view as the root reaches every view added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhuanjiaQuestionInfoDetailActivity_ViewBinding(MyZhuanjiaQuestionInfoDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // The header image needs the circular image view type, so a plain ImageView with this id would
    // fail the cast check.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytAnswers = Utils.findRequiredViewAsType(source, R.id.llyt_answers, "field 'llytAnswers'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    // tvTime is bound here in the same way as the other fields.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHuida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tvHuida'", TextView.class);
    target.tvWanju = Utils.findRequiredViewAsType(source, R.id.tv_wanju, "field 'tvWanju'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhuanjiaQuestionInfoDetailActivity target = this.target;
    // A null target means unbind already ran, since it is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the activity no longer holds references to them after teardown.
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
    target.tvHuida = null;
    target.tvWanju = null;
  }
}
