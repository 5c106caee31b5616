/*
 * Generated ButterKnife binding for LibraryFragment. The constructor finds the two tab labels, the
 * top bar and the child container by id in the root view and stores them in the fragment. It fails
 * if any view is missing or has the wrong type. unbind sets all four fields back to null.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  @UiThread
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    target.tvTageOne = Utils.findRequiredViewAsType(source, R.id.tv_tage_one, "field 'tvTageOne'", TextView.class);
    target.tvTageTow = Utils.findRequiredViewAsType(source, R.id.tv_tage_tow, "field 'tvTageTow'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // The first unbind sets target to null, so any later call throws here rather than clearing
    // fields a second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTageOne = null;
    target.tvTageTow = null;
    target.llytTop = null;
    target.fragmentContent = null;
  }
}
