/*
 * Connects the eight bound view fields of QuestionsListActivity by id and releases them again. The
 * one-argument constructor searches from the activity window's decor view. unbind nulls the same
 * eight fields and the target, and throws IllegalStateException on a second call.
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

public class QuestionsListActivity_ViewBinding implements Unbinder {
  private QuestionsListActivity target;

  @UiThread
  public QuestionsListActivity_ViewBinding(QuestionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsListActivity_ViewBinding(QuestionsListActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    // ivIcon, tvClassName and llytZixun are required as well, so a layout without them fails here
    // rather than later in initViews.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llytZixun = Utils.findRequiredViewAsType(source, R.id.llyt_zixun, "field 'llytZixun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsListActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.ivIcon = null;
    target.tvClassName = null;
    target.llytZixun = null;
  }
}
