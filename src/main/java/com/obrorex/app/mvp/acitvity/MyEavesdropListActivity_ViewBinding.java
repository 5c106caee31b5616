/*
 * Looks up seven views of the eavesdrop list layout by resource id, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view, so the activity's content view must already be set. Each lookup through
 * findRequiredViewAsType throws if the id is missing under the root or the view is not of the
 * given class. A layout change that drops or retypes one of these ids therefore fails at bind time
 * rather than later.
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

public class MyEavesdropListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyEavesdropListActivity target;

  @UiThread
  public MyEavesdropListActivity_ViewBinding(MyEavesdropListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEavesdropListActivity_ViewBinding(MyEavesdropListActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvTouting = Utils.findRequiredViewAsType(source, R.id.tv_touting, "field 'tvTouting'", TextView.class);
    target.tvToukan = Utils.findRequiredViewAsType(source, R.id.tv_toukan, "field 'tvToukan'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.llytTpeBtn = Utils.findRequiredViewAsType(source, R.id.llyt_tpe_btn, "field 'llytTpeBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEavesdropListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call reaches the throw above instead of
    // clearing twice.
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvTouting = null;
    target.tvToukan = null;
    target.tvTypeName = null;
    target.llytTpeBtn = null;
  }
}
