/*
 * Binds XiaoJiangFragment's views: the constructor looks up the required RecyclerView in the
 * inflated view and assigns it to the fragment, and unbind clears that field.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class XiaoJiangFragment_ViewBinding implements Unbinder {
  private XiaoJiangFragment target;

  @UiThread
  public XiaoJiangFragment_ViewBinding(XiaoJiangFragment target, View source) {
    this.target = target;

    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoJiangFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
  }
}
