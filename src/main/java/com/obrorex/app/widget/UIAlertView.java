package com.obrorex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrorex.app.R;

/**
 * Centred dialog with a title, a message and two buttons. Left is the cancel button, right the
 * confirm button. An empty text keeps the layout's default ("提示", no message, "取消", "确定").
 */
public class UIAlertView extends Dialog {

    private Context context;
    private ClickListenerInterface clickListenerInterface;
    protected TextView tvTitle;
    protected TextView tvMessage;
    protected TextView tvLeft;
    protected TextView tvRight;

    public UIAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, R.style.WidgetAlertStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.w_ui_alert_view, null);
        tvTitle = view.findViewById(R.id.w_tv_title);
        tvMessage = view.findViewById(R.id.w_tv_message);
        tvLeft = view.findViewById(R.id.w_tv_left);
        tvRight = view.findViewById(R.id.w_tv_right);
        setText(tvTitle, title);
        setText(tvMessage, message);
        setText(tvLeft, leftText);
        setText(tvRight, rightText);
        tvLeft.setOnClickListener(new clickListener());
        tvRight.setOnClickListener(new clickListener());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 80% of the screen width, as the other alert views.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private static void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public interface ClickListenerInterface {
        public void doLeft();

        public void doRight();
    }

    /**
     * The buttons call only the listener, which dismisses the dialog itself. Without a listener
     * either button just dismisses.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (clickListenerInterface == null) {
                dismiss();
            } else if (v.getId() == R.id.w_tv_left) {
                clickListenerInterface.doLeft();
            } else {
                clickListenerInterface.doRight();
            }
        }
    }
}
