/*
 * Wires ArtWorksListFragment's three @BindView fields to views found in a root view, and clears
 * them again when unbind is called.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ArtWorksListFragment_ViewBinding implements Unbinder {
  private ArtWorksListFragment target;

  @UiThread
  public ArtWorksListFragment_ViewBinding(ArtWorksListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted field name goes into that error message.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.pinlunRecycler = Utils.findRequiredViewAsType(source, R.id.pinlun_recycler, "field 'pinlunRecycler'", RecyclerView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtWorksListFragment target = this.target;
    // Nulling target right after this check makes a second unbind call fail here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
    target.pinlunRecycler = null;
    target.ivPublish = null;
  }
}
