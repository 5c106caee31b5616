/*
 * Connects MyTuiShuGuanActivity's three view fields to the views with matching ids, and clears
 * them on unbind.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MyTuiShuGuanActivity_ViewBinding implements Unbinder {
  private MyTuiShuGuanActivity target;

  @UiThread
  public MyTuiShuGuanActivity_ViewBinding(MyTuiShuGuanActivity target) {
    // Without an explicit root view, the lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiShuGuanActivity_ViewBinding(MyTuiShuGuanActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in its message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTuiShuGuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of nulling
    // the fields again.
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
