/*
 * Connects InputAuthenticationActivity's @BindView fields to views. The constructors look up all
 * ten ids under a root view and assign them, and unbind clears them along with the stored target.
 * The activity's listeners and checks read these fields, so they need a live binding; after
 * unbind, every one of them is null.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InputAuthenticationActivity_ViewBinding implements Unbinder {
  private InputAuthenticationActivity target;

  @UiThread
  public InputAuthenticationActivity_ViewBinding(InputAuthenticationActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the whole
    // window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAuthenticationActivity_ViewBinding(InputAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another class;
    // tv_card_id is bound as an EditText.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.llytImgBanner = Utils.findRequiredViewAsType(source, R.id.llyt_img_banner, "field 'llytImgBanner'", LinearLayout.class);
    target.rlytAddImg = Utils.findRequiredViewAsType(source, R.id.rlyt_add_img, "field 'rlytAddImg'", RelativeLayout.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.tvSbmit = Utils.findRequiredViewAsType(source, R.id.tv_sbmit, "field 'tvSbmit'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAuthenticationActivity target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.ivBackBtn = null;
    target.llytImgBanner = null;
    target.rlytAddImg = null;
    target.viewRecycler = null;
    target.tvSbmit = null;
    target.edName = null;
    target.tvCardId = null;
    target.edEmail = null;
    target.edRemark = null;
    target.edPhone = null;
  }
}
