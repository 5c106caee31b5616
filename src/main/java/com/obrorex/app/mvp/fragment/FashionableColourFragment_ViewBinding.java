/*
 * Assigns FashionableColourFragment's five @BindView fields from an inflated layout by id and
 * type, and sets them all to null in unbind.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class FashionableColourFragment_ViewBinding implements Unbinder {
  private FashionableColourFragment target;

  @UiThread
  public FashionableColourFragment_ViewBinding(FashionableColourFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type. The layout
    // must therefore contain title_recycler, llyt_top, class_recycler, sub_recycler and
    // content_recycler.
    target.titleRecycler = Utils.findRequiredViewAsType(source, R.id.title_recycler, "field 'titleRecycler'", RecyclerView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'classRecycler'", RecyclerView.class);
    target.subRecycler = Utils.findRequiredViewAsType(source, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionableColourFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecycler = null;
    target.llytTop = null;
    target.classRecycler = null;
    target.subRecycler = null;
    target.contentRecycler = null;
  }
}
