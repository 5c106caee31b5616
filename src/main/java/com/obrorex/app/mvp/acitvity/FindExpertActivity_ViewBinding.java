/*
 * Fills FindExpertActivity's view fields from a view tree and clears them again. The constructor
 * looks up each view by resource id under a root view, checks its type and assigns it to the
 * matching field on the activity. unbind drops the reference to the activity and nulls those same
 * fields. Bindings can be cleared only once, because a second unbind call throws.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class FindExpertActivity_ViewBinding implements Unbinder {
    /**
     * This is the bound activity. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private FindExpertActivity target;

    /**
     * Uses the window's decor view as the root, so every id below is searched across the
     * activity's whole view tree.
     */
    @UiThread
    public FindExpertActivity_ViewBinding(FindExpertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the id under source and casts it to the given class. If the view is absent
     * or of another type, ButterKnife fails with an exception whose message includes the quoted
     * field description.
     */
    @UiThread
    public FindExpertActivity_ViewBinding(FindExpertActivity target, View source) {
        this.target = target;

        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
        target.ivZhuanji1 = Utils.findRequiredViewAsType(source, R.id.iv_zhuanji_1, "field 'ivZhuanji1'", ImageView.class);
        target.ivZhuanji2 = Utils.findRequiredViewAsType(source, R.id.iv_zhuanji_2, "field 'ivZhuanji2'", ImageView.class);
        target.ivZhuanji3 = Utils.findRequiredViewAsType(source, R.id.iv_zhuanji_3, "field 'ivZhuanji3'", ImageView.class);
        target.hotExpertRecycler = Utils.findRequiredViewAsType(source, R.id.hotExpert_recycler, "field 'hotExpertRecycler'", RecyclerView.class);
        target.topExpertRecycler = Utils.findRequiredViewAsType(source, R.id.topExpert_recycler, "field 'topExpertRecycler'", RecyclerView.class);
        target.rlytBtn1 = Utils.findRequiredViewAsType(source, R.id.rlyt_btn1, "field 'rlytBtn1'", RelativeLayout.class);
        target.rlytBtn2 = Utils.findRequiredViewAsType(source, R.id.rlyt_btn2, "field 'rlytBtn2'", RelativeLayout.class);
        target.rlytBtn3 = Utils.findRequiredViewAsType(source, R.id.rlyt_btn3, "field 'rlytBtn3'", RelativeLayout.class);
        target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
        target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
        target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
        target.tvBtn4 = Utils.findRequiredViewAsType(source, R.id.tv_btn4, "field 'tvBtn4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindExpertActivity target = this.target;
        // The target is cleared before the fields are nulled, so any later unbind call fails here
        // with "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.swipeRefreshWidget = null;
        target.ivZhuanji1 = null;
        target.ivZhuanji2 = null;
        target.ivZhuanji3 = null;
        target.hotExpertRecycler = null;
        target.topExpertRecycler = null;
        target.rlytBtn1 = null;
        target.rlytBtn2 = null;
        target.rlytBtn3 = null;
        target.tvBtn1 = null;
        target.tvBtn2 = null;
        target.tvBtn3 = null;
        target.tvBtn4 = null;
    }
}
