/*
 * Connects the activity's seven view fields to views looked up by id, and clears them again on
 * unbind. The constructor does all lookups at once. unbind nulls the stored target first, so a
 * second call fails.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InputPersonalInfoActivity_ViewBinding implements Unbinder {
  private InputPersonalInfoActivity target;

  @UiThread
  public InputPersonalInfoActivity_ViewBinding(InputPersonalInfoActivity target) {
    // With no root given, the lookups search the activity window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPersonalInfoActivity_ViewBinding(InputPersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type, naming the field in the message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edProfile = Utils.findRequiredViewAsType(source, R.id.ed_profile, "field 'edProfile'", EditText.class);
    target.edCost = Utils.findRequiredViewAsType(source, R.id.ed_cost, "field 'edCost'", EditText.class);
    target.tvSbmit = Utils.findRequiredViewAsType(source, R.id.tv_sbmit, "field 'tvSbmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPersonalInfoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.profileImage = null;
    target.edNickName = null;
    target.edTitle = null;
    target.edProfile = null;
    target.edCost = null;
    target.tvSbmit = null;
  }
}
