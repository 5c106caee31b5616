/*
 * Generated ButterKnife binding for LibArtsFragment. The constructor finds the recycler and the
 * swipe-refresh view by id in the root view and writes them into the fragment's fields, and it
 * fails if either view is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class LibArtsFragment_ViewBinding implements Unbinder {
  private LibArtsFragment target;

  @UiThread
  public LibArtsFragment_ViewBinding(LibArtsFragment target, View source) {
    this.target = target;

    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibArtsFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
