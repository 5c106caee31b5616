/*
 * Sets the banner, the recycler and the refresh layout of a VideoRecommendFragment from its root
 * view by id, checking each view for presence and type. unbind sets them back to null and drops
 * the fragment.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.app.R;

public class VideoRecommendFragment_ViewBinding implements Unbinder {
  private VideoRecommendFragment target;

  @UiThread
  public VideoRecommendFragment_ViewBinding(VideoRecommendFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, and the message names the
    // field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecommendFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.viewRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
