/*
 * Binds each of PersonalFragment's 24 @BindView fields to the view with the matching id under a
 * root view, cast to the field's type. unbind nulls the same 24 fields. ButterKnife.bind in the
 * fragment's onCreateView creates this class, and onDestroyView calls unbind, so the fields hold
 * views only between those two calls. unbind can succeed only once, because it clears its own
 * target reference before touching the fields.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    // The target is stored so that unbind can find the fragment again and also detect a repeated
    // call.
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted description if the id is
    // missing from the layout or the view is not of the given class, so a layout change surfaces
    // here rather than as a later null field.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fansNumber, "field 'tvFansNumber'", TextView.class);
    target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concernNum, "field 'tvConcernNum'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMeibi = Utils.findRequiredViewAsType(source, R.id.tv_meibi, "field 'tvMeibi'", TextView.class);
    target.rlytHelp = Utils.findRequiredViewAsType(source, R.id.rlyt_help, "field 'rlytHelp'", RelativeLayout.class);
    target.rlytSetting = Utils.findRequiredViewAsType(source, R.id.rlyt_setting, "field 'rlytSetting'", RelativeLayout.class);
    target.rlytMeibi = Utils.findRequiredViewAsType(source, R.id.rlyt_meibi, "field 'rlytMeibi'", RelativeLayout.class);
    target.rlytApplyCert = Utils.findRequiredViewAsType(source, R.id.rlyt_apply_cert, "field 'rlytApplyCert'", RelativeLayout.class);
    target.rlytMyQa = Utils.findRequiredViewAsType(source, R.id.rlyt_my_qa, "field 'rlytMyQa'", RelativeLayout.class);
    target.rlytEavesdrop = Utils.findRequiredViewAsType(source, R.id.rlyt_eavesdrop, "field 'rlytEavesdrop'", RelativeLayout.class);
    target.rlytArticleeavesdrop = Utils.findRequiredViewAsType(source, R.id.rlyt_articleeavesdrop, "field 'rlytArticleeavesdrop'", RelativeLayout.class);
    target.rlytXiaojiang = Utils.findRequiredViewAsType(source, R.id.rlyt_xiaojiang, "field 'rlytXiaojiang'", RelativeLayout.class);
    target.rlytXueyuan = Utils.findRequiredViewAsType(source, R.id.rlyt_xueyuan, "field 'rlytXueyuan'", RelativeLayout.class);
    target.rlytLuntan = Utils.findRequiredViewAsType(source, R.id.rlyt_luntan, "field 'rlytLuntan'", RelativeLayout.class);
    target.rlytPeixun = Utils.findRequiredViewAsType(source, R.id.rlyt_peixun, "field 'rlytPeixun'", RelativeLayout.class);
    target.rlytBaoming = Utils.findRequiredViewAsType(source, R.id.rlyt_baoming, "field 'rlytBaoming'", RelativeLayout.class);
    target.rlytDapei = Utils.findRequiredViewAsType(source, R.id.rlyt_dapei, "field 'rlytDapei'", RelativeLayout.class);
    // tv_tushuguan is looked up as a RelativeLayout, matching the declared type of tvTushuguan;
    // changing either the layout element or the field type alone would make this lookup fail.
    target.tvTushuguan = Utils.findRequiredViewAsType(source, R.id.tv_tushuguan, "field 'tvTushuguan'", RelativeLayout.class);
    target.rlytShipin = Utils.findRequiredViewAsType(source, R.id.rlyt_shipin, "field 'rlytShipin'", RelativeLayout.class);
    target.tvQurenzheng = Utils.findRequiredViewAsType(source, R.id.tv_qurenzheng, "field 'tvQurenzheng'", TextView.class);
    target.llytEidtInfo = Utils.findRequiredViewAsType(source, R.id.llyt_eidt_info, "field 'llytEidtInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local first, so the instance field can be nulled before the
    // fields are cleared.
    PersonalFragment target = this.target;
    // A repeated unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a destroyed hierarchy;
    // code that touches these fields after onDestroyView will see null.
    target.profileImage = null;
    target.tvNickname = null;
    target.tvFansNumber = null;
    target.tvConcernNum = null;
    target.tvProfile = null;
    target.tvTitle = null;
    target.tvMeibi = null;
    target.rlytHelp = null;
    target.rlytSetting = null;
    target.rlytMeibi = null;
    target.rlytApplyCert = null;
    target.rlytMyQa = null;
    target.rlytEavesdrop = null;
    target.rlytArticleeavesdrop = null;
    target.rlytXiaojiang = null;
    target.rlytXueyuan = null;
    target.rlytLuntan = null;
    target.rlytPeixun = null;
    target.rlytBaoming = null;
    target.rlytDapei = null;
    target.tvTushuguan = null;
    target.rlytShipin = null;
    target.tvQurenzheng = null;
    target.llytEidtInfo = null;
  }
}
