/*
 * Connects eight view fields of CommunityAllQuestionActivity to views in its layout by resource
 * id, and clears them on unbind. The one-argument constructor passes the window's decor view to
 * the two-argument one, which looks up each id under that root. unbind may be called only once per
 * binding object: it releases the activity and nulls the same eight fields.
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

public class CommunityAllQuestionActivity_ViewBinding implements Unbinder {
    private CommunityAllQuestionActivity target;

    @UiThread
    public CommunityAllQuestionActivity_ViewBinding(CommunityAllQuestionActivity target) {
        // The decor view spans the whole window, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityAllQuestionActivity_ViewBinding(CommunityAllQuestionActivity target, View source) {
        this.target = target;

        // Every lookup is required; if an id is missing or its view has another class,
        // construction stops with an error that names the quoted field.
        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.tvQuanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
        target.tvWowen = Utils.findRequiredViewAsType(source, R.id.tv_wowen, "field 'tvWowen'", TextView.class);
        target.tvWoda = Utils.findRequiredViewAsType(source, R.id.tv_woda, "field 'tvWoda'", TextView.class);
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityAllQuestionActivity target = this.target;
        // A repeated unbind throws because the reference below is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.tvQuanbu = null;
        target.tvWowen = null;
        target.tvWoda = null;
        target.contentRecycler = null;
        target.swipeRefreshWidget = null;
    }
}
