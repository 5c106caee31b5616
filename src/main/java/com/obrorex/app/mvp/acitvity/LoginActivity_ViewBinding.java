/*
 * Finds the eight views of LoginActivity, including the phone and password editors and the two
 * login entries, and stores them in its fields. unbind sets each field back to null and can run
 * only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException when the id is missing or the view is not of
    // the stated class. A bad layout therefore stops the screen at bind time.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.tvResendBtn = Utils.findRequiredViewAsType(source, R.id.tv_resend_btn, "field 'tvResendBtn'", TextView.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    // The field is typed LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass, or the cast fails here.
    target.rlytLoginWeixin = Utils.findRequiredViewAsType(source, R.id.rlyt_login_weixin, "field 'rlytLoginWeixin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind guards against a second call: after the first, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivBackBtn = null;
    target.llytTop = null;
    target.edPhone = null;
    target.edPassword = null;
    target.tvResendBtn = null;
    target.tvLoginBtn = null;
    target.rlytLoginWeixin = null;
  }
}
