/*
 * Lets a user sign in or register with a phone number and a code, or sign in through WeChat. The
 * boolean "register" intent extra picks between sign-in and registration. Button clicks check the
 * two fields and pass them to LoginRegisterPresenter, which answers through the LoginRegisterView
 * callbacks below. The WeChat path asks UMShareAPI for the user's profile, and umAuthListener
 * forwards its fields to the presenter's wxCode. Either successful path opens MainActivity and
 * finishes this screen, and the protocol row only reacts to taps once helpMessage has delivered
 * its content.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.LoginResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;
import com.obrorex.app.mvp.view.LoginRegisterView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UseProtocolAlertView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginRegisterView, LoginRegisterPresenter> implements LoginRegisterView {

    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_resend_btn)
    TextView tvResendBtn;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.rlyt_login_weixin)
    LinearLayout rlytLoginWeixin;
    /**
     * Read once in initViews; a missing extra gives false, so the screen defaults to login. It
     * sets the title, the button label, and whether register or phone is called.
     */
    boolean register;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        register = getIntent().getBooleanExtra("register", false);
        ivTitle.setText(register ? "注册" : "登录");
        tvLoginBtn.setText(register ? "注册" : "登录");
        tvLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless LoginCheck passes, and both modes send the raw, untrimmed
                // text of the two fields.
                if (LoginCheck()) {
                    if (register) {
                        getPresenter().register(edPhone.getText().toString(), edPassword.getText().toString());
                    } else {
                        getPresenter().phone(edPhone.getText().toString(), edPassword.getText().toString());
                    }
                }
            }
        });
        rlytLoginWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner started here is closed by onError, onCancel, loginFail or
                // wXloginSuccess; onComplete leaves it up while the presenter works.
                showLoading();
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });

        tvResendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code request needs only the phone field; getVcode shows the presenter's reply
                // text as a toast.
                if (TextUtils.isEmpty(edPhone.getText().toString())) {
                    ToastUtils.showToast("账号不能为空");
                } else {
                    getPresenter().getCode(edPhone.getText().toString());
                }
            }
        });

        // The protocol click listener is only set in the helpMessage callback, so until this
        // request answers, tapping the protocol row does nothing here.
        getPresenter().helpMessage(1);

    }

    /**
     * Returns true only when both fields are non-empty. The phone is checked first and the chain
     * stops at the first failure, so at most one toast appears: with both fields empty, only the
     * phone message is shown.
     */
    private boolean LoginCheck() {
        boolean isGood = false;
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            ToastUtils.showToast("验证码不能为空");
        } else {
            isGood = true;
        }
        return isGood;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void loginSuccess(LoginResponse.LoginResult data) {
        dismissLoading();
        // finish() drops this screen from the back stack, so Back in MainActivity does not come
        // back to the login form.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void wXloginSuccess() {
        dismissLoading();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void RegisterSuccess() {

    }

    @Override
    public void loginFail(String errorMsg) {
        ToastUtils.showToast(errorMsg);
        dismissLoading();
    }

    @Override
    public void getVcode(String data) {
        ToastUtils.showToast(data);
    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {
        // Each callback sets a new listener that captures this response's content, replacing any
        // earlier listener.
        findViewById(R.id.llyt_use_proxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UseProtocolAlertView useProtocolAlertView = new UseProtocolAlertView(LoginActivity.this, data.content);
                useProtocolAlertView.show();
            }
        });
    }

    /***
     * 微信登录
     *
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Each value is looked up by key; a key missing from the map yields null, which is
            // passed on to wxCode unchanged.
            Log.d("onComplete", data.toString());
            String unionid = data.get("unionid");
            String screen_name = data.get("screen_name");
            String profile_image_url = data.get("profile_image_url");
            String gender = data.get("gender");
            getPresenter().wxCode(unionid, screen_name, profile_image_url, gender);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();

        }
    };


    @NonNull
    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(getApp());
    }
}
