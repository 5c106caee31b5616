/*
 * Assigns the article peek screen's seven view fields from its layout, searching the window decor
 * view unless another root is given, and clears them in unbind. unbind may be called only once: it
 * empties target before nulling the fields and throws if target is already null.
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

public class ArticlesPeekActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the fields have already been
   * released.
   */
  private ArticlesPeekActivity target;

  @UiThread
  public ArticlesPeekActivity_ViewBinding(ArticlesPeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlesPeekActivity_ViewBinding(ArticlesPeekActivity target, View source) {
    this.target = target;

    // Each lookup fails rather than yielding null when the id is missing or the view has another
    // class, so the layout must contain all seven views.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.llytArtclesOne = Utils.findRequiredViewAsType(source, R.id.llyt_artcles_one, "field 'llytArtclesOne'", TextView.class);
    target.llytArtclesTow = Utils.findRequiredViewAsType(source, R.id.llyt_artcles_tow, "field 'llytArtclesTow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesPeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references held by the activity.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.llytArtclesOne = null;
    target.llytArtclesTow = null;
  }
}
