package com.obrorex.app.mosby3.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obrorex.app.mosby3.mvp.MvpPresenter;
import com.obrorex.app.mosby3.mvp.MvpView;

/**
 * The host Fragment forwards every listed callback to the matching method here, in the framework's
 * order. onViewCreated and onDestroyView bracket the Fragment's view, which can be destroyed and
 * recreated while the Fragment itself survives.
 */
public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    /**
     * Must be called in {@link Fragment#onAttach(Activity)}
     */
    void onAttach(Activity activity);

    /**
     * Must be called in {@link Fragment#onCreate(Bundle)}
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * Must be called in {@link Fragment#onViewCreated(View, Bundle)}
     */
    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    /**
     * Must be called in {@link Fragment#onActivityCreated(Bundle)}
     */
    void onActivityCreated(Bundle savedInstanceState);

    /**
     * Must be called in {@link Fragment#onStart()}
     */
    void onStart();

    /**
     * Must be called in {@link Fragment#onResume()}
     */
    void onResume();

    /**
     * Must be called in {@link Fragment#onPause()}
     */
    void onPause();

    /**
     * Must be called in {@link Fragment#onStop()}
     */
    void onStop();

    /**
     * Must be called in {@link Fragment#onDestroyView()}
     */
    void onDestroyView();

    /**
     * Must be called in {@link Fragment#onDestroy()}
     */
    void onDestroy();

    /**
     * Must be called in {@link Fragment#onDetach()}
     */
    void onDetach();

    /**
     * Must be called in {@link Fragment#onSaveInstanceState(Bundle)}
     */
    void onSaveInstanceState(Bundle bundle);
}
