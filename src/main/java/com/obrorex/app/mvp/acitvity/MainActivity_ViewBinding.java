/*
 * Connects five tab views of MainActivity to its single onClick handler. Each view is passed in,
 * so the handler can tell the tabs apart by id. The views are kept in fields only so that unbind
 * can take their listeners off again. No view is written into the activity itself.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View viewRbHome;
  private View viewRbCollocation;
  private View viewRbVideo;
  private View viewRbLibrary;
  private View viewRbMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the activity's content view has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if this id is missing from the layout. The
    // text names the method that needs the view, for the error message.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onClick'");
    viewRbHome = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and the activity's handler chooses the tab by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_collocation, "method 'onClick'");
    viewRbCollocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "method 'onClick'");
    viewRbVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_library, "method 'onClick'");
    viewRbLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "method 'onClick'");
    viewRbMy = view;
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
    MainActivity target = this.target;
    // Once unbind has run, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous class, and with it the listener's reference to
    // the activity, which the view would otherwise keep.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbCollocation.setOnClickListener(null);
    viewRbCollocation = null;
    viewRbVideo.setOnClickListener(null);
    viewRbVideo = null;
    viewRbLibrary.setOnClickListener(null);
    viewRbLibrary = null;
    viewRbMy.setOnClickListener(null);
    viewRbMy = null;
  }
}
