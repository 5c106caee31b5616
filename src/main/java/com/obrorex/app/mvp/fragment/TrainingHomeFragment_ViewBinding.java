/*
 * Binds the fragment's single WebView field from a root view and clears it on unbind; a second
 * unbind throws because the stored target is already null.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class TrainingHomeFragment_ViewBinding implements Unbinder {
  private TrainingHomeFragment target;

  @UiThread
  public TrainingHomeFragment_ViewBinding(TrainingHomeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no plan_open_html view or that view is not a WebView.
    target.planOpenHtml = Utils.findRequiredViewAsType(source, R.id.plan_open_html, "field 'planOpenHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planOpenHtml = null;
  }
}
