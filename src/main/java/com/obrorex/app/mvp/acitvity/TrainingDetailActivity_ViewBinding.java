/*
 * Connects four tab views of TrainingDetailActivity to its one onClick handler and passes the
 * tapped view along, so the handler can switch on its id. The views are kept only so that unbind
 * can detach their listeners; none is written into the activity.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class TrainingDetailActivity_ViewBinding implements Unbinder {
  private TrainingDetailActivity target;
  private View viewRbHome;
  private View viewRbCourse;
  private View viewRbElegant;
  private View viewRbSignUp;

  @UiThread
  public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target) {
    // Binds against the whole window through the decor view, which requires the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailActivity_ViewBinding(final TrainingDetailActivity target, View source) {
    this.target = target;

    View view;
    // The ids here differ in case from one another, for example rb_Course next to rb_home, and
    // each must match the layout exactly or this lookup throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onClick'");
    viewRbHome = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so one fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Course, "method 'onClick'");
    viewRbCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Elegant, "method 'onClick'");
    viewRbElegant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_SignUp, "method 'onClick'");
    viewRbSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Taking each listener off releases the anonymous class, and with it the listener's reference
    // to the activity, which the view would otherwise keep.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbCourse.setOnClickListener(null);
    viewRbCourse = null;
    viewRbElegant.setOnClickListener(null);
    viewRbElegant = null;
    viewRbSignUp.setOnClickListener(null);
    viewRbSignUp = null;
  }
}
