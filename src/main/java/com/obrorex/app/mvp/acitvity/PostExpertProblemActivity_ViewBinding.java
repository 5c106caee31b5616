/*
 * Connects the activity's eight annotated view fields to views found by id under a source view,
 * and clears them again on unbind. A binding holds its target until unbind, which may run only
 * once.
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

public class PostExpertProblemActivity_ViewBinding implements Unbinder {
  private PostExpertProblemActivity target;

  @UiThread
  public PostExpertProblemActivity_ViewBinding(PostExpertProblemActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostExpertProblemActivity_ViewBinding(PostExpertProblemActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all eight views.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostExpertProblemActivity target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes the check above fire on any later call.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.edDescribe = null;
    target.tvReward = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.tvSubmitBtn = null;
    target.rootView = null;
  }
}
