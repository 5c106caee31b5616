package com.obrorex.app.widget;

import android.content.Context;

import com.obrorex.app.R;

/**
 * Asks to join a paid community, e.g. title "加入某某的付费社区" and price "99元/3月". The right
 * button ("加入") only reports to the listener; joining and paying are the server's business.
 */
public class JoinCommunityAlertView extends UIAlertView {

    public JoinCommunityAlertView(Context context, String title, String priceText) {
        super(context, title, priceText, null, null);
        tvRight.setText(R.string.w_join);
    }
}
