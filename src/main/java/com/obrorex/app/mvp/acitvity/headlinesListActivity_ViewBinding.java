/*
 * Connects headlinesListActivity's five view fields to the views with matching ids under a root
 * view, and clears them on unbind. With no root given, the activity's window decor view is used. A
 * binding can be unbound only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class headlinesListActivity_ViewBinding implements Unbinder {
  private headlinesListActivity target;

  @UiThread
  public headlinesListActivity_ViewBinding(headlinesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public headlinesListActivity_ViewBinding(headlinesListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    headlinesListActivity target = this.target;
    // Nulling target first makes a repeated unbind fail instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.bottomsheet = null;
  }
}
