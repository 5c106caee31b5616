package com.obrorex.app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.obrorex.app.R;

/**
 * Confirmation before posting a question with a reward in 美币. It only asks: the right button
 * hands over to the listener, which posts; charging the reward is the server's business.
 */
public class UIPaymentMeiBiAlertView extends UIAlertView {

    public UIPaymentMeiBiAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, title, message, leftText, rightText);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(R.string.w_meibi_title);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setText(R.string.w_meibi_message);
        }
        if (TextUtils.isEmpty(rightText)) {
            tvRight.setText(R.string.w_meibi_pay);
        }
    }
}
