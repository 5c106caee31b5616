/*
 * Entry screen with two buttons that both open LoginActivity and differ only in the boolean
 * "register" extra. It reuses the login/register presenter and view contract but makes no
 * presenter calls, so every view callback is left empty. It is not finished when LoginActivity
 * starts, so it stays beneath it in the back stack.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.LoginResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;
import com.obrorex.app.mvp.view.LoginRegisterView;

public class LoginOrRegisterActivity extends BaseActivity<LoginRegisterView, LoginRegisterPresenter> implements LoginRegisterView {


    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_register_btn)
    TextView tvRegisterBtn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        tvLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginOrRegisterActivity.this, LoginActivity.class);
                // false selects login mode; LoginActivity reads this same "register" key and also
                // defaults to false when it is absent.
                intent.putExtra("register", false);
                startActivity(intent);
            }
        });
        tvRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginOrRegisterActivity.this, LoginActivity.class);
                // true switches LoginActivity's title, button label and submit call over to
                // registration.
                intent.putExtra("register", true);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void loginSuccess(LoginResponse.LoginResult data) {

    }

    @Override
    public void wXloginSuccess() {

    }

    @Override
    public void RegisterSuccess() {

    }

    @Override
    public void loginFail(String errorMsg) {

    }

    @Override
    public void getVcode(String data) {

    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }

    @NonNull
    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four @BindView fields to this activity's views once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
