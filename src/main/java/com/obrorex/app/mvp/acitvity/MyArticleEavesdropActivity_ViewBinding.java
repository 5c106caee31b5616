/*
 * Binds the nine views of MyArticleEavesdropActivity's layout into its fields and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup fails at once if its id is missing or the view has another
 * type. unbind() is the matching teardown and works only once per binding.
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

public class MyArticleEavesdropActivity_ViewBinding implements Unbinder {
  private MyArticleEavesdropActivity target;

  @UiThread
  public MyArticleEavesdropActivity_ViewBinding(MyArticleEavesdropActivity target) {
    // Delegates with the activity's decor view as the root, so the content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArticleEavesdropActivity_ViewBinding(MyArticleEavesdropActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.llytWeirenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_weirenzheng, "field 'llytWeirenzheng'", LinearLayout.class);
    target.tvSbmit = Utils.findRequiredViewAsType(source, R.id.tv_sbmit, "field 'tvSbmit'", TextView.class);
    target.llytNoRenzheng = Utils.findRequiredViewAsType(source, R.id.llyt_no_renzheng, "field 'llytNoRenzheng'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvZhuanjia = Utils.findRequiredViewAsType(source, R.id.tv_zhuanjia, "field 'tvZhuanjia'", TextView.class);
    target.tvLunwen = Utils.findRequiredViewAsType(source, R.id.tv_lunwen, "field 'tvLunwen'", TextView.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second call hits the
    // check and throws instead of clearing the activity twice; afterwards the activity holds none
    // of these view references.
    MyArticleEavesdropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.llytWeirenzheng = null;
    target.tvSbmit = null;
    target.llytNoRenzheng = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvZhuanjia = null;
    target.tvLunwen = null;
    target.ivPost = null;
  }
}
