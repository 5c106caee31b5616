/*
 * Shows the activity_vip_see layout with a LoginRegisterPresenter attached, but every
 * LoginRegisterView callback and every setup hook here has an empty body, so no presenter result
 * changes the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.LoginResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;
import com.obrorex.app.mvp.view.LoginRegisterView;

public class VipSeeActivity extends BaseActivity<LoginRegisterView, LoginRegisterPresenter> implements LoginRegisterView {
    @Override
    protected int attachLayoutRes() {
        return  R.layout.activity_vip_see;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void loginSuccess(LoginResponse.LoginResult result) {

    }

    @Override
    public void wXloginSuccess() {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void getVcode(String code) {

    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }

    @Override
    public void RegisterSuccess() {

    }

    @NonNull
    @Override
    public LoginRegisterPresenter createPresenter() {
        // Builds the presenter from the application object returned by getApp, as the other
        // activities here do.
        return new LoginRegisterPresenter(getApp());
    }
}
