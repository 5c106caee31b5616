/*
 * Butter Knife binding for PostAPostActivity. The constructor looks up each annotated field's view
 * by id in the source view and assigns it with the expected type, failing at once on a missing
 * view or a wrong class. unbind nulls every field and may be called only once.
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

public class PostAPostActivity_ViewBinding implements Unbinder {
  private PostAPostActivity target;

  @UiThread
  public PostAPostActivity_ViewBinding(PostAPostActivity target) {
    // Searches from the window's decor view, which covers the whole content layout; the layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAPostActivity_ViewBinding(PostAPostActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is not found or the view is of another class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAPostActivity target = this.target;
    // Calling unbind twice throws. The target reference is dropped first, so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity holds no views once it is unbound.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.edTitle = null;
    target.edDescribe = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.tvSubmitBtn = null;
    target.rootView = null;
  }
}
