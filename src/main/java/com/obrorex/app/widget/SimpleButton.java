package com.obrorex.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Plain clickable text button, e.g. the splash screen's "skip" countdown.
 */
public class SimpleButton extends AppCompatTextView {

    public SimpleButton(Context context) {
        this(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
