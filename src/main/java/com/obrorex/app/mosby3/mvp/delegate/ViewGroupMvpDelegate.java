package com.obrorex.app.mosby3.mvp.delegate;

import android.os.Parcelable;

import com.obrorex.app.mosby3.mvp.MvpPresenter;
import com.obrorex.app.mosby3.mvp.MvpView;

/**
 * Delegate callback methods to be invoked for {@link
 * android.view.ViewGroup} lifecycle events.
 */
public interface ViewGroupMvpDelegate<V extends MvpView,
        P extends MvpPresenter<V>> {

    /**
     * Must be called in {@link android.view.ViewGroup#onAttachedToWindow()}
     */
    void onAttachedToWindow();

    /**
     * Must be called in {@link android.view.ViewGroup#onDetachedFromWindow()}
     */
    void onDetachedFromWindow();

    /**
     * Must be called in {@link View#onSaveInstanceState()}
     */
    Parcelable onSaveInstanceState();

    /**
     * Must be called in {@link View#onRestoreInstanceState(Parcelable)}
     */
    void onRestoreInstanceState(Parcelable state);
}
