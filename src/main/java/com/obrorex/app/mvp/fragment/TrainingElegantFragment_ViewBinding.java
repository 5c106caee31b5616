/*
 * Looks up eight views of a TrainingElegantFragment inside a given root view and stores them in
 * the fragment's fields, then clears those fields again on unbind. The constructor fills the
 * fields in one pass on the UI thread, and unbind may succeed only once for each binding.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class TrainingElegantFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment; unbind sets it to null to mark the binding as
   * cleared.
   */
  private TrainingElegantFragment target;

  @UiThread
  public TrainingElegantFragment_ViewBinding(TrainingElegantFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has the wrong class; the
    // quoted text names the field in that error.
    target.tvTageOne = Utils.findRequiredViewAsType(source, R.id.tv_tage_one, "field 'tvTageOne'", TextView.class);
    // The viewTage fields need no cast, so they are fetched as plain View.
    target.viewTageOne = Utils.findRequiredView(source, R.id.view_tage_one, "field 'viewTageOne'");
    target.tvTageTow = Utils.findRequiredViewAsType(source, R.id.tv_tage_tow, "field 'tvTageTow'", TextView.class);
    target.viewTageTow = Utils.findRequiredView(source, R.id.view_tage_tow, "field 'viewTageTow'");
    target.tvTageThree = Utils.findRequiredViewAsType(source, R.id.tv_tage_three, "field 'tvTageThree'", TextView.class);
    target.viewTageThree = Utils.findRequiredView(source, R.id.view_tage_three, "field 'viewTageThree'");
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingElegantFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.tvTageOne = null;
    target.viewTageOne = null;
    target.tvTageTow = null;
    target.viewTageTow = null;
    target.tvTageThree = null;
    target.viewTageThree = null;
    target.fragmentContent = null;
    target.ivImg = null;
  }
}
