/*
 * Connects CollocationFragment's eleven @BindView fields to views inside a root view and
 * disconnects them on unbind. The constructor is marked for the UI thread and expects a view
 * containing every listed id. unbind may be called once; afterwards the fragment's view fields are
 * null again.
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

public class CollocationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private CollocationFragment target;

  @UiThread
  public CollocationFragment_ViewBinding(CollocationFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field
    // in the message, so the layout and the fields must stay in step.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.llytOne = Utils.findRequiredViewAsType(source, R.id.llyt_one, "field 'llytOne'", LinearLayout.class);
    target.llytTow = Utils.findRequiredViewAsType(source, R.id.llyt_tow, "field 'llytTow'", LinearLayout.class);
    target.llytThree = Utils.findRequiredViewAsType(source, R.id.llyt_three, "field 'llytThree'", LinearLayout.class);
    target.llytFour = Utils.findRequiredViewAsType(source, R.id.llyt_four, "field 'llytFour'", LinearLayout.class);
    target.llytFive = Utils.findRequiredViewAsType(source, R.id.llyt_five, "field 'llytFive'", LinearLayout.class);
    target.llytSix = Utils.findRequiredViewAsType(source, R.id.llyt_six, "field 'llytSix'", LinearLayout.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.rlytAllFangan = Utils.findRequiredViewAsType(source, R.id.rlyt_all_fangan, "field 'rlytAllFangan'", RelativeLayout.class);
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationFragment target = this.target;
    // The check comes before any field is cleared, so a second call fails without touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields the constructor filled, so the fragment keeps no references to
    // the old views after its view is destroyed.
    target.convenientBanner = null;
    target.viewRecycler = null;
    target.llytOne = null;
    target.llytTow = null;
    target.llytThree = null;
    target.llytFour = null;
    target.llytFive = null;
    target.llytSix = null;
    target.swipeRefreshWidget = null;
    target.rlytAllFangan = null;
    target.rlytSearch = null;
  }
}
