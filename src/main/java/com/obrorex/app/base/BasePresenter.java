package com.obrorex.app.base;

import com.obrorex.app.App;
import com.obrorex.app.di.component.AppComponent;
import com.obrorex.app.mosby3.mvp.MvpPresenter;

/**
 * Holds the attached view between attachView and detachView and gives access to the app-wide
 * singletons. Usable as it is by screens that make no requests of their own.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {
    private final App app;
    private V view;

    public BasePresenter(App app) {
        this.app = app;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
    }

    /**
     * Null once the view is detached.
     */
    protected V getView() {
        return view;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    public AppComponent getAppComponent() {
        return app.getAppComponent();
    }

    protected App getApp() {
        return app;
    }
}
