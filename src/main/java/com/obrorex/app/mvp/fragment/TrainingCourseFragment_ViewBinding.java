/*
 * Binds TrainingCourseFragment's WebView from the root view by R.id.plan_open_html and clears it
 * again on unbind. A second unbind throws IllegalStateException because target was set to null the
 * first time.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class TrainingCourseFragment_ViewBinding implements Unbinder {
  private TrainingCourseFragment target;

  @UiThread
  public TrainingCourseFragment_ViewBinding(TrainingCourseFragment target, View source) {
    this.target = target;

    target.planOpenHtml = Utils.findRequiredViewAsType(source, R.id.plan_open_html, "field 'planOpenHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planOpenHtml = null;
  }
}
