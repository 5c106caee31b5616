/*
 * Views supply an RxLifecycle transformer that ties a stream to their lifecycle.
 */
package com.obrorex.app.mosby3.mvp;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface MvpView {

    <T> LifecycleTransformer<T> bindToLife();
}
