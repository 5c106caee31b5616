/*
 * Gives each fragment the same view-side behaviour as the screen base class: a progress dialog
 * driven by showProgress, onCompleted and onError; a presenter whose life follows the fragment's
 * view; logout to the login screen; and Picasso image loading. The root view, presenter and dialog
 * are created in onCreateView and onViewCreated and used by every helper after that, so the
 * helpers expect those two callbacks to have run first.
 */
package com.obrorex.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.app.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of every fragment. onCreateView inflates getRootViewId() and binds the views; once the view
 * exists the presenter is created and attached, then initUI and initData run. The presenter is
 * detached with the view.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment implements BaseView {

    /**
     * Kept so that findView can search the layout this fragment inflated.
     */
    private View mRootView;
    private P mPresenter;
    private ProgressDialog progressHUD;

    public abstract int getRootViewId();

    public abstract void initUI();

    public abstract void initData();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        mRootView = inflater.inflate(getRootViewId(), container, false);
        // Binds against the inflated root, since a fragment has no window of its own to search.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because it needs the host activity as its context. A new dialog is made each
        // time the view is recreated.
        progressHUD = new ProgressDialog(getActivity());
        progressHUD.setMessage("加载中...");
        // The presenter is rebuilt with every new view and attached before initUI and initData
        // run, so both may already call it.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Dismissing first keeps the dialog from outliving the view that owns it.
        if (progressHUD.isShowing()) progressHUD.dismiss();
        // After this call the presenter's getView returns null, so late request callbacks find no
        // view to update.
        mPresenter.detachView(false);
        super.onDestroyView();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public App getApp() {
        // The cast holds only when App is the application class. getActivity() is null once the
        // fragment is detached.
        return (App) getActivity().getApplication();
    }

    public <T extends View> T findView(int id) {
        // Searches only inside this fragment's layout. The generic return type spares callers a
        // cast.
        return mRootView.findViewById(id);
    }

    /**
     * The host activity's intent.
     */
    public Intent getIntent() {
        return getActivity().getIntent();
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
        View refresh = getView() == null ? null : getView().findViewById(R.id.swipe_refresh_widget);
        // getView() is null before onCreateView and after onDestroyView, hence the guard on the
        // line above. The instanceof check also skips layouts without that id.
        if (refresh instanceof SwipeRefreshLayout) ((SwipeRefreshLayout) refresh).setRefreshing(false);
        ToastUtils.showToast("连接超时，请重试");
    }

    /**
     * Logs out: the token is cleared and the login screen replaces every open screen.
     */
    @Override
    public void navToLogin() {
        PreferencesUtility.getInstance(getActivity()).setToken(null);
        Intent intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The host activity is finished as well, because a fragment cannot finish itself.
        getActivity().finish();
    }

    /**
     * Same as BaseActivity.LoadingImg: a null, empty or "null" url loads nothing.
     */
    public void LoadingImg(ImageView img, int width, int height, String url) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            // Cancelling stops an older load from filling this view later. Unlike the adapter
            // version, the current image is kept.
            Picasso.with(getActivity()).cancelRequest(img);
            return;
        }
        // Picasso refuses centerCrop without a target size, so resize comes first, here width x
        // height pixels.
        Picasso.with(getActivity()).load(url).resize(width, height).centerCrop().into(img);
    }
}
