/*
 * Single-method callback that takes a MotionEvent and returns a boolean.
 */
package com.obrorex.app.base.callback;

import android.view.MotionEvent;

public interface MyOnTouchListener {
    public abstract boolean onTouch(MotionEvent ev);
}
