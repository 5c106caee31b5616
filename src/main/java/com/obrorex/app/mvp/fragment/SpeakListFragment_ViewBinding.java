/*
 * Binds and releases SpeakListFragment's RecyclerView. The constructor looks up R.id.view_recycler
 * in the root view and stores it in the fragment's field, and unbind sets that field back to null.
 * A second unbind throws IllegalStateException because target was already cleared by the first.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class SpeakListFragment_ViewBinding implements Unbinder {
  private SpeakListFragment target;

  @UiThread
  public SpeakListFragment_ViewBinding(SpeakListFragment target, View source) {
    this.target = target;

    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
  }
}
