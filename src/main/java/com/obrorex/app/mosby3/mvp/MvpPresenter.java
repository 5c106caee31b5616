package com.obrorex.app.mosby3.mvp;

import android.support.annotation.UiThread;

public interface MvpPresenter<V extends MvpView> {

    /**
     * 关联View 在界面创建时关联View  一个Presenter对应一个Activity
     */
    @UiThread
    void attachView(V view);

    /**
     * 解除 View 在解除关联View 释放资源
     */
    @UiThread
    void detachView(boolean retainInstance);
}
