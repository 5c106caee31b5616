/*
 * Connects ColorModelFragment's viewRecycler field to the view_recycler view of an inflated layout
 * and clears the field again on unbind.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ColorModelFragment_ViewBinding implements Unbinder {
  private ColorModelFragment target;

  @UiThread
  public ColorModelFragment_ViewBinding(ColorModelFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks view_recycler or that view is not a RecyclerView.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorModelFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
  }
}
