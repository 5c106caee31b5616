/*
 * ButterKnife binding for ArtVRDetailFragment: the constructor looks up llyt_no_vr under the given
 * root and assigns it to llytNoVr, and unbind clears it.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ArtVRDetailFragment_ViewBinding implements Unbinder {
  private ArtVRDetailFragment target;

  @UiThread
  public ArtVRDetailFragment_ViewBinding(ArtVRDetailFragment target, View source) {
    this.target = target;

    // ButterKnife throws if llyt_no_vr is missing or is not a LinearLayout.
    target.llytNoVr = Utils.findRequiredViewAsType(source, R.id.llyt_no_vr, "field 'llytNoVr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtVRDetailFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoVr = null;
  }
}
