package com.obrorex.app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.obrorex.app.R;

/**
 * Prompt shown for a chapter that has to be bought before it can be read. Callers pass empty
 * texts, so the dialog brings its own. It buys nothing: both buttons go to the listener only.
 */
public class UIBookPayAlertView extends UIAlertView {

    public UIBookPayAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, title, message, leftText, rightText);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(R.string.w_book_pay_title);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setText(R.string.w_book_pay_message);
        }
    }
}
