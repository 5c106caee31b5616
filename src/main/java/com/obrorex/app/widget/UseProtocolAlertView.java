package com.obrorex.app.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import com.obrorex.app.R;

/**
 * Shows the user agreement text (may be null) in a scrolling message and one button that closes
 * the dialog.
 */
public class UseProtocolAlertView extends UIAlertView {

    public UseProtocolAlertView(Context context, String content) {
        super(context, context.getString(R.string.w_protocol_title), content, null,
                context.getString(R.string.w_protocol_ok));
        tvLeft.setVisibility(View.GONE);
        findViewById(R.id.w_v_divider).setVisibility(View.GONE);
        // At most 60% of the screen height; longer texts scroll inside the message.
        tvMessage.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6));
        tvMessage.setGravity(Gravity.START);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
    }
}
