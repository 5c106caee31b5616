/*
 * Assigns MyPeiXunActivity's five view fields from a view tree and sets them back to null on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup fails if
 * the id is missing or the view has a different class. The binding can be cleared only once; a
 * second unbind throws IllegalStateException.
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

public class MyPeiXunActivity_ViewBinding implements Unbinder {
  private MyPeiXunActivity target;

  @UiThread
  public MyPeiXunActivity_ViewBinding(MyPeiXunActivity target) {
    // Passing the decor view lets one lookup routine serve both constructors.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPeiXunActivity_ViewBinding(MyPeiXunActivity target, View source) {
    this.target = target;

    // The quoted field name is only used to describe the field in the error raised when the view
    // cannot be found or cast.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.llytNoShequ = Utils.findRequiredViewAsType(source, R.id.llyt_no_shequ, "field 'llytNoShequ'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPeiXunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.ivBackBtn = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvHuifu = null;
    target.llytNoShequ = null;
  }
}
