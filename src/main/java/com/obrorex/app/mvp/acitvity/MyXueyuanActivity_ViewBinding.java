/*
 * Binds five views from the activity's layout into the fields of the given activity and clears
 * them again on unbind. The one-argument constructor looks the views up from the window's decor
 * view, so it can run only after the content view has been set. The binding holds the activity
 * until unbind, and a second unbind fails instead of clearing the fields twice.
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

public class MyXueyuanActivity_ViewBinding implements Unbinder {
  private MyXueyuanActivity target;

  @UiThread
  public MyXueyuanActivity_ViewBinding(MyXueyuanActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXueyuanActivity_ViewBinding(MyXueyuanActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // is of another type.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.llytNoShequ = Utils.findRequiredViewAsType(source, R.id.llyt_no_shequ, "field 'llytNoShequ'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXueyuanActivity target = this.target;
    // The target is also the already-unbound flag: it is set to null just below, so a repeated
    // unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvHuifu = null;
    target.llytNoShequ = null;
  }
}
