/*
 * ButterKnife binding for AboutInstructorFragment: the constructor finds view_recycler under the
 * given root and assigns it to viewRecycler, and unbind sets that field back to null.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class AboutInstructorFragment_ViewBinding implements Unbinder {
  private AboutInstructorFragment target;

  @UiThread
  public AboutInstructorFragment_ViewBinding(AboutInstructorFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent from source or the view found is not a RecyclerView.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutInstructorFragment target = this.target;
    // target is cleared on the first call, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
  }
}
