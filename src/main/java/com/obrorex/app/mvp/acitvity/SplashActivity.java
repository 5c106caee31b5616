/*
 * Runs a countdown on the splash screen and shows each emitted value on the skip button. The
 * screen moves to login or to the main screen when the countdown completes, when it fails, or when
 * the button is pressed. All three paths go through _doSkip, whose flag lets only the first one
 * act.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;
import com.obrorex.app.mvp.view.LoginRegisterView;
import com.obrorex.app.util.RxHelper;
import com.obrorex.app.widget.SimpleButton;

import rx.Subscriber;

public class SplashActivity extends BaseActivity<LoginRegisterView, LoginRegisterPresenter> {

    @BindView(R.id.sb_skip)
    SimpleButton mSbSkip;

    private boolean mIsSkip = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        RxHelper.countdown(3)
                .compose(this.<Integer>bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        _doSkip();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the splash the same way as completion, so a failing timer
                        // still leads on to the next screen.
                        _doSkip();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The splash_skip string is a format pattern that takes the emitted
                        // integer.
                        mSbSkip.setText(String.format(getString(R.string.splash_skip), integer));
                    }
                });
    }

    private void _doSkip() {
        // Guards against navigating twice when both a click and the end of the countdown arrive.
        if (!mIsSkip) {
            mIsSkip = true;
            finish();
            // An empty or null token sends the user to login; any other token goes straight to the
            // main screen.
            if (TextUtils.isEmpty(App.getToken())){
                startActivity(new Intent(this, LoginOrRegisterActivity.class));
            }else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    /**
     * Left empty so the back key cannot close the splash before it navigates.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.sb_skip)
    public void onClick() {
        _doSkip();
    }

    @Override
    @NonNull
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(getApp());
    }
}
