/*
 * Connects the fields of ExpertInfoDetailActivity to the views with the matching ids in its
 * layout, and sets them back to null on unbind. Each lookup is a required one, so a view missing
 * from the layout or of another type makes binding fail at once rather than leaving a null field.
 * After unbind the object cannot be used again.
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
import com.flipboard.bottomsheet.BottomSheetLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ExpertInfoDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public ExpertInfoDetailActivity_ViewBinding(ExpertInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each field's view under source. The quoted field names are used only to describe a
     * failed lookup.
     */
    @UiThread
    public ExpertInfoDetailActivity_ViewBinding(ExpertInfoDetailActivity target, View source) {
        this.target = target;

        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
        target.tvEnterCost = Utils.findRequiredViewAsType(source, R.id.tv_enterCost, "field 'tvEnterCost'", TextView.class);
        target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
        target.ranking1 = Utils.findRequiredViewAsType(source, R.id.ranking_1, "field 'ranking1'", ImageView.class);
        target.ranking2 = Utils.findRequiredViewAsType(source, R.id.ranking_2, "field 'ranking2'", ImageView.class);
        target.ranking3 = Utils.findRequiredViewAsType(source, R.id.ranking_3, "field 'ranking3'", ImageView.class);
        target.ranking4 = Utils.findRequiredViewAsType(source, R.id.ranking_4, "field 'ranking4'", ImageView.class);
        target.ranking5 = Utils.findRequiredViewAsType(source, R.id.ranking_5, "field 'ranking5'", ImageView.class);
        target.tvIsfollow = Utils.findRequiredViewAsType(source, R.id.tv_isfollow, "field 'tvIsfollow'", TextView.class);
    }

    /**
     * Clears target before the fields, so a repeated call fails with IllegalStateException instead
     * of clearing twice. Once it is cleared, the activity's view fields are null and any later
     * callback that uses them would fail.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExpertInfoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.ivHeadImg = null;
        target.tvName = null;
        target.tvDec = null;
        target.tvTitle = null;
        target.tvProfile = null;
        target.contentRecycler = null;
        target.swipeRefreshWidget = null;
        target.tvEnterCost = null;
        target.bottomsheet = null;
        target.ranking1 = null;
        target.ranking2 = null;
        target.ranking3 = null;
        target.ranking4 = null;
        target.ranking5 = null;
        target.tvIsfollow = null;
    }
}
