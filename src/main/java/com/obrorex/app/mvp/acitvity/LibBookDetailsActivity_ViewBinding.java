/*
 * Connects the book-details activity's view fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the activity window's decor view and passes it to
 * the two-argument constructor. That constructor fills each field with Butter Knife's
 * required-view lookup, which fails if an id is missing or its view has a different type. unbind
 * nulls the same fields and the stored target, so each binding can be cleared only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class LibBookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbind, which marks the binding as
   * already cleared.
   */
  private LibBookDetailsActivity target;

  @UiThread
  public LibBookDetailsActivity_ViewBinding(LibBookDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibBookDetailsActivity_ViewBinding(LibBookDetailsActivity target, View source) {
    // Stored before the lookups so that a later unbind clears fields on this same activity.
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is
    // not of the requested class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tvCollectNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.zhangjieRecycler = Utils.findRequiredViewAsType(source, R.id.zhangjie_recycler, "field 'zhangjieRecycler'", RecyclerView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_reply_btn, "field 'tvReplyBtn'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_peopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvPinfen = Utils.findRequiredViewAsType(source, R.id.tv_Pinfen, "field 'tvPinfen'", TextView.class);
    target.ratScore = Utils.findRequiredViewAsType(source, R.id.rat_score, "field 'ratScore'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibBookDetailsActivity target = this.target;
    // A second unbind ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so code that runs after
    // unbinding cannot reach views from the old layout.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvAuthor = null;
    target.tvCollectNum = null;
    target.ivImg = null;
    target.tvBookName = null;
    target.zhangjieRecycler = null;
    target.hudongRecycler = null;
    target.tvReplyBtn = null;
    target.tvCollect = null;
    target.tvScore = null;
    target.tvPeopleNum = null;
    target.tvPinfen = null;
    target.ratScore = null;
  }
}
