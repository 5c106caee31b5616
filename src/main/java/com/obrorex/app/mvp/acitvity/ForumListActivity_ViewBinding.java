/*
 * Fills ForumListActivity's view fields by resource id under a root view, checking each view's
 * type, and unbind nulls those same fields. A second unbind call throws because the activity
 * reference has already been cleared.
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

public class ForumListActivity_ViewBinding implements Unbinder {
    private ForumListActivity target;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the activity's
     * whole view tree.
     */
    @UiThread
    public ForumListActivity_ViewBinding(ForumListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any listed id is missing or has another type, the lookup fails with an exception naming
     * the field.
     */
    @UiThread
    public ForumListActivity_ViewBinding(ForumListActivity target, View source) {
        this.target = target;

        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
        target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.contentRecycler = null;
        target.swipeRefreshWidget = null;
        target.ivPost = null;
    }
}
