/*
 * Connects fifteen view fields of ColorModelActivity to views in its layout, looked up by resource
 * id, and later clears them again. The one-argument constructor passes the activity window's decor
 * view as the search root to the two-argument constructor, which finds each id under that root and
 * assigns it with the field's declared type. unbind then drops the activity reference and nulls
 * every field it set, so it works only once per binding object.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;
import com.example.library.AutoFlowLayout;

public class ColorModelActivity_ViewBinding implements Unbinder {
    private ColorModelActivity target;

    @UiThread
    public ColorModelActivity_ViewBinding(ColorModelActivity target) {
        // The decor view is the root of the whole window, so this form only finds the views once
        // the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColorModelActivity_ViewBinding(ColorModelActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class fails right here;
        // the quoted field name is the text the ButterKnife error uses to point at the field.
        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.colorModelViewpager = Utils.findRequiredViewAsType(source, R.id.color_model_viewpager, "field 'colorModelViewpager'", ViewPager.class);
        target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.classify_recycler, "field 'classifyRecycler'", RecyclerView.class);
        target.ivSvg = Utils.findRequiredViewAsType(source, R.id.iv_svg, "field 'ivSvg'", ImageView.class);
        target.aflCotent = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'aflCotent'", AutoFlowLayout.class);
        target.aflModel = Utils.findRequiredViewAsType(source, R.id.afl_model, "field 'aflModel'", AutoFlowLayout.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.saveThemeRecycler = Utils.findRequiredViewAsType(source, R.id.save_theme_recycler, "field 'saveThemeRecycler'", RecyclerView.class);
        target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
        target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorModelActivity target = this.target;
        // A second unbind, or an unbind after a failed one, lands here because the reference is
        // cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released before the fields are nulled, so the binding no longer holds
        // the activity even if a later step throws.
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.colorModelViewpager = null;
        target.classifyRecycler = null;
        target.ivSvg = null;
        target.aflCotent = null;
        target.aflModel = null;
        target.edContent = null;
        target.tvSave = null;
        target.tvFree = null;
        target.tvVip = null;
        target.saveThemeRecycler = null;
        target.nestScroll = null;
        target.tvSubmitBtn = null;
    }
}
