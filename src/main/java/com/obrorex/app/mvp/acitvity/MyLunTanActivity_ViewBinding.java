/*
 * Binds seven views of the forum list layout to the forum activity's fields: its back button, tab
 * labels, filter controls, list and refresh container. The one-argument constructor searches from
 * the window's decor view. Each lookup throws if the id is missing or its view has another class.
 * unbind sets the fields back to null and clears the target, so a second call throws.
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

public class MyLunTanActivity_ViewBinding implements Unbinder {
  private MyLunTanActivity target;

  @UiThread
  public MyLunTanActivity_ViewBinding(MyLunTanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLunTanActivity_ViewBinding(MyLunTanActivity target, View source) {
    this.target = target;

    // Both tab labels are bound as TextView, which the activity's setTextColor calls require.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.tvZhutie = Utils.findRequiredViewAsType(source, R.id.tv_zhutie, "field 'tvZhutie'", TextView.class);
    target.tvHuitie = Utils.findRequiredViewAsType(source, R.id.tv_huitie, "field 'tvHuitie'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.llytTpeBtn = Utils.findRequiredViewAsType(source, R.id.llyt_tpe_btn, "field 'llytTpeBtn'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLunTanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.ivBackBtn = null;
    target.tvZhutie = null;
    target.tvHuitie = null;
    target.tvTypeName = null;
    target.llytTpeBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
