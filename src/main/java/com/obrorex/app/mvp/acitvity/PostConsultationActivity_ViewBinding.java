/*
 * Connects the annotated view fields of PostConsultationActivity to the views of its layout. The
 * constructor looks up each id under a root view and stores the typed view in the matching field.
 * unbind sets every field back to null. Binding must happen before the fields are read, and unbind
 * works only once.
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

public class PostConsultationActivity_ViewBinding implements Unbinder {
  private PostConsultationActivity target;

  @UiThread
  public PostConsultationActivity_ViewBinding(PostConsultationActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostConsultationActivity_ViewBinding(PostConsultationActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has a
    // different type.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.edShangjin = Utils.findRequiredViewAsType(source, R.id.ed_shangjin, "field 'edShangjin'", EditText.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostConsultationActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.edDescribe = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.edShangjin = null;
    target.tvSubmitBtn = null;
    target.rootView = null;
  }
}
