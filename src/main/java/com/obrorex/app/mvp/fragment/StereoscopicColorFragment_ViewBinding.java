/*
 * Binds the two RecyclerViews of StereoscopicColorFragment from its root view by id and clears
 * both on unbind. findRequiredViewAsType fails if either id is missing from the layout or has
 * another type. A second unbind throws IllegalStateException because the first one sets target to
 * null.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class StereoscopicColorFragment_ViewBinding implements Unbinder {
  private StereoscopicColorFragment target;

  @UiThread
  public StereoscopicColorFragment_ViewBinding(StereoscopicColorFragment target, View source) {
    this.target = target;

    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'classRecycler'", RecyclerView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StereoscopicColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classRecycler = null;
    target.contentRecycler = null;
  }
}
