/*
 * Binds the skip button of SplashActivity to both a field and a click handler. The one view found
 * is cast for the field and also kept so that unbind can remove its listener.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.app.R;
import com.obrorex.app.widget.SimpleButton;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;
  private View viewSbSkip;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both bindings. If the id is missing, it throws IllegalStateException
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.sb_skip, "field 'mSbSkip' and method 'onClick'");
    // castView throws IllegalStateException unless the view is a SimpleButton or a subclass.
    target.mSbSkip = Utils.castView(view, R.id.sb_skip, "field 'mSbSkip'", SimpleButton.class);
    viewSbSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbSkip = null;

    viewSbSkip.setOnClickListener(null);
    viewSbSkip = null;
  }
}
