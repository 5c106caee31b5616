/*
 * Connects the views of SourceInspirationActivity's layout to its fields, and disconnects them
 * again, through ButterKnife's Unbinder. The constructor looks up each id under a root view and
 * writes the result straight into the activity's fields, so those fields cannot be private. unbind
 * clears the same set of fields and can run only once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;
import com.example.library.AutoFlowLayout;

public class SourceInspirationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SourceInspirationActivity target;

  @UiThread
  public SourceInspirationActivity_ViewBinding(SourceInspirationActivity target) {
    // When only the activity is given, the window's decor view is the root in which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceInspirationActivity_ViewBinding(SourceInspirationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the given class, so the layout must contain all of these ids.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.rlytColorPicker = Utils.findRequiredViewAsType(source, R.id.rlyt_color_picker, "field 'rlytColorPicker'", RelativeLayout.class);
    // Four RecyclerViews are bound here and below; this class only attaches them and sets no
    // adapter or layout manager on them.
    target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.classify_recycler, "field 'classifyRecycler'", RecyclerView.class);
    target.ivSvg = Utils.findRequiredViewAsType(source, R.id.iv_svg, "field 'ivSvg'", ImageView.class);
    // The AutoFlowLayout fields use a class from an external library and are looked up the same
    // way as platform views.
    target.aflCotent = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'aflCotent'", AutoFlowLayout.class);
    target.aflModel = Utils.findRequiredViewAsType(source, R.id.afl_model, "field 'aflModel'", AutoFlowLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.drawColorRecycler = Utils.findRequiredViewAsType(source, R.id.draw_color_recycler, "field 'drawColorRecycler'", RecyclerView.class);
    target.aflPage = Utils.findRequiredViewAsType(source, R.id.afl_page, "field 'aflPage'", AutoFlowLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.themeColorRecycler = Utils.findRequiredViewAsType(source, R.id.theme_color_recycler, "field 'themeColorRecycler'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.saveThemeRecycler = Utils.findRequiredViewAsType(source, R.id.save_theme_recycler, "field 'saveThemeRecycler'", RecyclerView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceInspirationActivity target = this.target;
    // A second unbind call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so those fields must not
    // be used after unbind.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.rlytColorPicker = null;
    target.classifyRecycler = null;
    target.ivSvg = null;
    target.aflCotent = null;
    target.aflModel = null;
    target.tvSubmitBtn = null;
    target.drawColorRecycler = null;
    target.aflPage = null;
    target.edContent = null;
    target.themeColorRecycler = null;
    target.tvSave = null;
    target.tvFree = null;
    target.tvVip = null;
    target.saveThemeRecycler = null;
    target.nestScroll = null;
  }
}
