/*
 * Binds sixteen views of WorksDetailsActivity's layout onto its package-visible fields and clears
 * them again. The constructor finds each required view by resource id, checks its type and assigns
 * it. unbind nulls those sixteen fields and releases the activity reference. The bound fields
 * match the @BindView declarations in the activity, so adding or renaming a bound view means
 * changing both places.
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

public class WorksDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This null state is what lets unbind detect a repeat call.
   */
  private WorksDetailsActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public WorksDetailsActivity_ViewBinding(WorksDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailsActivity_ViewBinding(WorksDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an error naming the quoted field.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.ivOpusImg = Utils.findRequiredViewAsType(source, R.id.iv_opusImg, "field 'ivOpusImg'", ImageView.class);
    target.tvOpusName = Utils.findRequiredViewAsType(source, R.id.tv_opusName, "field 'tvOpusName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llytZan = Utils.findRequiredViewAsType(source, R.id.llyt_zan, "field 'llytZan'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExhibitionHall = Utils.findRequiredViewAsType(source, R.id.tv_exhibitionHall, "field 'tvExhibitionHall'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.ivOpusImg = null;
    target.tvOpusName = null;
    target.tvAuthor = null;
    target.tvIntroduce = null;
    target.tvReadNum = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llytZan = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvExhibitionHall = null;
    target.tvDec = null;
    target.ivPublish = null;
    target.hudongRecycler = null;
  }
}
