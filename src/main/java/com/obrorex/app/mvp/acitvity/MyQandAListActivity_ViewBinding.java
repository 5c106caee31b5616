/*
 * Assigns MyQandAListActivity's eight view fields by looking up ids in a view tree, and clears
 * them again on unbind. The activity's click listeners and adapter all rely on these fields, so
 * binding has to happen before initViews runs. A binding object serves one activity and can be
 * unbound only once.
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

public class MyQandAListActivity_ViewBinding implements Unbinder {
  private MyQandAListActivity target;

  @UiThread
  public MyQandAListActivity_ViewBinding(MyQandAListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQandAListActivity_ViewBinding(MyQandAListActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view is not of the requested class,
    // naming the field in the message, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.llytTpeBtn = Utils.findRequiredViewAsType(source, R.id.llyt_tpe_btn, "field 'llytTpeBtn'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvKuaiwen = Utils.findRequiredViewAsType(source, R.id.tv_kuaiwen, "field 'tvKuaiwen'", TextView.class);
    target.tvZhuanjia = Utils.findRequiredViewAsType(source, R.id.tv_zhuanjia, "field 'tvZhuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQandAListActivity target = this.target;
    // Guards against a second unbind; after the first call target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any listener in the activity that still runs would read null views,
    // so unbind belongs to the end of the activity's life.
    target.tvTypeName = null;
    target.llytTpeBtn = null;
    target.tvMsg = null;
    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvKuaiwen = null;
    target.tvZhuanjia = null;
  }
}
