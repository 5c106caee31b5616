package com.obrorex.app.mosby3.mvp.delegate;

import android.os.Bundle;

import com.obrorex.app.mosby3.mvp.MvpPresenter;
import com.obrorex.app.mosby3.mvp.MvpView;

/**
 * The host Activity forwards each lifecycle callback to the same-named method here. If one is
 * skipped, the presenter's view attachment falls out of step with the Activity.
 */
public interface ActivityMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    /**
     * Must be called in {@link Activity#onCreate(Bundle)}
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * Must be called in {@link Activity#onPostCreate(Bundle)}
     */
    void onPostCreate(Bundle savedInstanceState);

    /**
     * Must be called in {@link Activity#onRestart()}
     */
    void onRestart();

    /**
     * Must be called in {@link Activity#onStart()}}
     */
    void onStart();

    /**
     * Must be called in {@link Activity#onResume()}
     */
    void onResume();

    /**
     * Must be called in {@link Activity#onPause()}
     */
    void onPause();

    /**
     * Must be called in {@link Activity#onStop()}
     */
    void onStop();

    /**
     * Must be called in {@link Activity#onDestroy()}
     */
    void onDestroy();

    /**
     * Must be called in {@link Activity#onContentChanged()}
     */
    void onContentChanged();

    /**
     * Must be called in {@link Activity#onSaveInstanceState(Bundle)}
     */
    void onSaveInstanceState(Bundle outState);
}
