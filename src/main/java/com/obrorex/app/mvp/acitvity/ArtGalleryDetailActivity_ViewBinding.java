/*
 * Finds the eight views that ArtGalleryDetailActivity uses and writes them into its fields, then
 * sets those fields back to null on unbind. The binder keeps a reference to the activity only
 * between construction and unbind, and unbind may run once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ArtGalleryDetailActivity_ViewBinding implements Unbinder {
  private ArtGalleryDetailActivity target;

  @UiThread
  public ArtGalleryDetailActivity_ViewBinding(ArtGalleryDetailActivity target) {
    // Uses the window's decor view as the root of the search, so any id in the activity's layout
    // can be found. Bind only after the content view is set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGalleryDetailActivity_ViewBinding(ArtGalleryDetailActivity target, View source) {
    this.target = target;

    // If the id is missing from the layout, or its view is not of the given class, this throws
    // IllegalStateException naming the field. A layout change therefore fails at bind time, not at
    // a later click.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvFangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tvFangan'", TextView.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGalleryDetailActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivHeadImg = null;
    target.tvFangan = null;
    target.tvShipin = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.fragmentContent = null;
  }
}
