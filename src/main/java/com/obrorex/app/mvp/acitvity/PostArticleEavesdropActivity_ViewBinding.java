/*
 * Binds the activity's annotated view fields. The constructors look up each view by id in the
 * given source view, or in the window's decor view, and cast it to the field's type; unbind
 * releases them all. A missing view or wrong type fails at lookup instead of leaving a null field,
 * and the quoted field name appears in the error. unbind may run only once, because a second call
 * finds target already cleared and throws.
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

public class PostArticleEavesdropActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PostArticleEavesdropActivity target;

  @UiThread
  public PostArticleEavesdropActivity_ViewBinding(PostArticleEavesdropActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostArticleEavesdropActivity_ViewBinding(PostArticleEavesdropActivity target, View source) {
    this.target = target;

    // Each line fetches a view by id from source and casts it; the quoted string names the field
    // in the error if the view is absent.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostArticleEavesdropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulls every view reference so the activity holds none of its views after unbinding.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.edTitle = null;
    target.edDescribe = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.tvSubmitBtn = null;
    target.rootView = null;
    target.tvFree = null;
    target.tvVip = null;
  }
}
