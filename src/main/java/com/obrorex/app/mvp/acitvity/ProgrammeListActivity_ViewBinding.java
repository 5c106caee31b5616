/*
 * Binds the five views of the plan list screen into ProgrammeListActivity's fields and releases
 * them again, as Butterknife's Unbinder. Construction must follow inflation of the layout, and
 * unbind works only once per instance.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ProgrammeListActivity_ViewBinding implements Unbinder {
  private ProgrammeListActivity target;

  @UiThread
  public ProgrammeListActivity_ViewBinding(ProgrammeListActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgrammeListActivity_ViewBinding(ProgrammeListActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the expected class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammeListActivity target = this.target;
    // A second unbind throws IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references held by the activity.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.viewRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
