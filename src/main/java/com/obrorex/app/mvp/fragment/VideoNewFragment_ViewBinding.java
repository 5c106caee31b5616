/*
 * Looks up the nine views that VideoNewFragment declares with @BindView inside a root view and
 * stores them in its fields, then nulls them on unbind. Every lookup is required: a missing id or
 * a view of the wrong class throws, naming the field from the quoted text. The stored target also
 * serves as a flag, so unbind succeeds once and throws on any later call.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.app.R;

public class VideoNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private VideoNewFragment target;

  @UiThread
  public VideoNewFragment_ViewBinding(VideoNewFragment target, View source) {
    this.target = target;

    // The banner is cast to ConvenientBanner; the three grids share the RecyclerView type, but
    // each id must be present on its own.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.classViewRecycler = Utils.findRequiredViewAsType(source, R.id.class_view_recycler, "field 'classViewRecycler'", RecyclerView.class);
    target.newViewRecycler = Utils.findRequiredViewAsType(source, R.id.new_view_recycler, "field 'newViewRecycler'", RecyclerView.class);
    target.hotViewRecycler = Utils.findRequiredViewAsType(source, R.id.hot_view_recycler, "field 'hotViewRecycler'", RecyclerView.class);
    target.llytVideoList = Utils.findRequiredViewAsType(source, R.id.llyt_video_list, "field 'llytVideoList'", LinearLayout.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.rlytNewMore = Utils.findRequiredViewAsType(source, R.id.rlyt_new_more, "field 'rlytNewMore'", RelativeLayout.class);
    target.rlytHotMore = Utils.findRequiredViewAsType(source, R.id.rlyt_hot_more, "field 'rlytHotMore'", RelativeLayout.class);
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as finished while the fields
    // are still being reset.
    this.target = null;

    // After this, fragment code that touches these fields, such as the banner calls in onResume
    // and onPause, would see null.
    target.convenientBanner = null;
    target.classViewRecycler = null;
    target.newViewRecycler = null;
    target.hotViewRecycler = null;
    target.llytVideoList = null;
    target.swipeRefreshWidget = null;
    target.rlytNewMore = null;
    target.rlytHotMore = null;
    target.rlytSearch = null;
  }
}
