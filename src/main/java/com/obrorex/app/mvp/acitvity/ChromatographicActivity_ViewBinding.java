/*
 * Binds each view field of ChromatographicActivity to its view in a layout, and clears those
 * fields again on unbind. The constructor looks up all sixteen ids in the given root view and
 * casts each one to the field's widget type, including RecyclerView, NestedScrollView, EditText
 * and the AutoFlowLayout containers. unbind reverses this by setting every field back to null. The
 * two calls must come in order: construct once, then unbind once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Held by the activity as an Unbinder. The target reference is the only state, and it doubles as
 * the "still bound" flag.
 */
public class ChromatographicActivity_ViewBinding implements Unbinder {
  private ChromatographicActivity target;

  @UiThread
  public ChromatographicActivity_ViewBinding(ChromatographicActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChromatographicActivity_ViewBinding(ChromatographicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is of another
    // type, so a layout change surfaces here rather than as a later null or ClassCastException.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.titleRecycler = Utils.findRequiredViewAsType(source, R.id.title_recycler, "field 'titleRecycler'", RecyclerView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'classRecycler'", RecyclerView.class);
    target.subRecycler = Utils.findRequiredViewAsType(source, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    target.themeColorRecycler = Utils.findRequiredViewAsType(source, R.id.theme_color_recycler, "field 'themeColorRecycler'", RecyclerView.class);
    target.ivSvg = Utils.findRequiredViewAsType(source, R.id.iv_svg, "field 'ivSvg'", ImageView.class);
    target.aflCotent = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'aflCotent'", AutoFlowLayout.class);
    target.aflModel = Utils.findRequiredViewAsType(source, R.id.afl_model, "field 'aflModel'", AutoFlowLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.saveThemeRecycler = Utils.findRequiredViewAsType(source, R.id.save_theme_recycler, "field 'saveThemeRecycler'", RecyclerView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChromatographicActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the instance counts as unbound even if a later step were
    // to fail.
    this.target = null;

    target.ivBackBtn = null;
    target.titleRecycler = null;
    target.llytTop = null;
    target.classRecycler = null;
    target.subRecycler = null;
    target.themeColorRecycler = null;
    target.ivSvg = null;
    target.aflCotent = null;
    target.aflModel = null;
    target.tvSubmitBtn = null;
    target.tvSave = null;
    target.tvFree = null;
    target.tvVip = null;
    target.saveThemeRecycler = null;
    target.nestScroll = null;
    target.edContent = null;
  }
}
