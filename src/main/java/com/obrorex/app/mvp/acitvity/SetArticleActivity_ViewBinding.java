/*
 * Butter Knife binding that finds the activity's eight bound views in a view tree, stores them in
 * its fields, and sets those fields back to null on unbind.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class SetArticleActivity_ViewBinding implements Unbinder {
  private SetArticleActivity target;

  @UiThread
  public SetArticleActivity_ViewBinding(SetArticleActivity target) {
    // With no view given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetArticleActivity_ViewBinding(SetArticleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if no view has that id or the
    // view has another type.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.tvSpeckSave = Utils.findRequiredViewAsType(source, R.id.tv_speck_save, "field 'tvSpeckSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetArticleActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.ivBackBtn = null;
    target.edTitle = null;
    target.edContent = null;
    target.ivAudio = null;
    target.tvAudio = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.tvSpeckSave = null;
  }
}
