/*
 * Sets three view fields of a LibBookslFragment from its root view by id, checking each view for
 * presence and type. unbind sets the fields back to null and drops the fragment, so the binding
 * can be released only once.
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

public class LibBookslFragment_ViewBinding implements Unbinder {
  private LibBookslFragment target;

  @UiThread
  public LibBookslFragment_ViewBinding(LibBookslFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, and the message names the
    // field.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.subRecycler = Utils.findRequiredViewAsType(source, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibBookslFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecycler = null;
    target.subRecycler = null;
    target.ivSearch = null;
  }
}
