/*
 * Connects LibBookScoreActivity's eight view fields to views in its layout and releases them. The
 * one-argument constructor searches the window's decor view; the two-argument one fills each field
 * through a required, type-checked lookup. unbind nulls those fields and the stored target, so a
 * second call throws.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class LibBookScoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  private LibBookScoreActivity target;

  @UiThread
  public LibBookScoreActivity_ViewBinding(LibBookScoreActivity target) {
    // The decor view is the root of the window, so the content layout's ids are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibBookScoreActivity_ViewBinding(LibBookScoreActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // Both rating bars are looked up as RatingBar, so the lookup fails if either id belongs to a
    // view of another type.
    target.subRatScore = Utils.findRequiredViewAsType(source, R.id.sub_rat_score, "field 'subRatScore'", RatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ratScore = Utils.findRequiredViewAsType(source, R.id.rat_score, "field 'ratScore'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibBookScoreActivity target = this.target;
    // Throws if the bindings were already cleared, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout it no longer
    // shows.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvCollect = null;
    target.llytTop = null;
    target.subRatScore = null;
    target.tvNum = null;
    target.ratScore = null;
    target.tvScore = null;
  }
}
