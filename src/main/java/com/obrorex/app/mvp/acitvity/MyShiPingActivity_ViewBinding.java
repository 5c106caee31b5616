/*
 * Connects MyShiPingActivity's four view fields to the views found by id, and clears them again
 * when unbind is called.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MyShiPingActivity_ViewBinding implements Unbinder {
  private MyShiPingActivity target;

  @UiThread
  public MyShiPingActivity_ViewBinding(MyShiPingActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShiPingActivity_ViewBinding(MyShiPingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has a different class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.rlytUploading = Utils.findRequiredViewAsType(source, R.id.rlyt_uploading, "field 'rlytUploading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShiPingActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.rlytUploading = null;
  }
}
