/*
 * Butter Knife binding that finds the required RecyclerView view_recycler in the source view for
 * the fragment's viewRecycler field and clears it on unbind.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ShequFragment_ViewBinding implements Unbinder {
  private ShequFragment target;

  @UiThread
  public ShequFragment_ViewBinding(ShequFragment target, View source) {
    this.target = target;

    // Throws when view_recycler is missing from the layout or is not a RecyclerView.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShequFragment target = this.target;
    // A second unbind fails here, since the line after this nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
  }
}
