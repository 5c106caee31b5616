package com.obrorex.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.app.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

/**
 * Base of every screen. onCreate sets the layout, binds the views, attaches the presenter and then
 * runs initInjector, initViews and updateViews(false), in that order. The presenter is detached in
 * onDestroy.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {

    /**
     * Shown by showProgress and showLoading; exists from onCreate on.
     */
    protected ProgressDialog progressHUD;

    private P mPresenter;

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews();

    protected abstract void updateViews(boolean isRefresh);

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        progressHUD = new ProgressDialog(this);
        progressHUD.setMessage("加载中...");
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        initInjector();
        initViews();
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        if (progressHUD.isShowing()) progressHUD.dismiss();
        mPresenter.detachView(false);
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public App getApp() {
        return (App) getApplication();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showProgress() {
        if (!progressHUD.isShowing()) progressHUD.show();
    }

    @Override
    public void onCompleted() {
        if (progressHUD.isShowing()) progressHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        if (progressHUD.isShowing()) progressHUD.dismiss();
        // A pull to refresh that failed stops its spinner as well.
        View refresh = findViewById(R.id.swipe_refresh_widget);
        if (refresh instanceof SwipeRefreshLayout) ((SwipeRefreshLayout) refresh).setRefreshing(false);
        ToastUtils.showToast("连接超时，请重试");
    }

    /**
     * Logs out: the token is cleared and the login screen replaces every open screen.
     */
    @Override
    public void navToLogin() {
        PreferencesUtility.getInstance(this).setToken(null);
        Intent intent = new Intent(this, LoginOrRegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showLoading() {
        if (!progressHUD.isShowing()) progressHUD.show();
    }

    public void dismissLoading() {
        if (progressHUD.isShowing()) progressHUD.dismiss();
    }

    /**
     * Loads the url into img, resized to width x height pixels and center-cropped. A null, empty or
     * "null" url loads nothing and leaves the view's current image.
     */
    public void LoadingImg(ImageView img, int width, int height, String url) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            Picasso.with(this).cancelRequest(img);
            return;
        }
        Picasso.with(this).load(url).resize(width, height).centerCrop().into(img);
    }

    public void LoadingImg(ImageView img, int width, int height, File file) {
        Picasso.with(this).load(file).resize(width, height).centerCrop().into(img);
    }
}
