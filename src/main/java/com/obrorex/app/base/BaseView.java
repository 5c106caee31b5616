package com.obrorex.app.base;

import com.obrorex.app.mosby3.mvp.MvpView;

/**
 * Callbacks every presenter may make on its screen around a request.
 */
public interface BaseView extends MvpView {

    /**
     * A request is about to start.
     */
    void showProgress();

    /**
     * The request stream finished without error.
     */
    void onCompleted();

    void onError(Throwable e);

    /**
     * The session is not valid (or the user logs out): drop the token and go to the login screen.
     */
    void navToLogin();
}
