/*
 * Binds the back button, RecyclerView and SwipeRefreshLayout of MyBaoMingActivity to its fields
 * and nulls them on unbind. Construction takes either the window's decor view or an explicit root,
 * and a missing id or wrong view type fails immediately. A second unbind() throws because the
 * first one clears the target reference.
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

public class MyBaoMingActivity_ViewBinding implements Unbinder {
  private MyBaoMingActivity target;

  @UiThread
  public MyBaoMingActivity_ViewBinding(MyBaoMingActivity target) {
    // The decor view is the root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaoMingActivity_ViewBinding(MyBaoMingActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaoMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
