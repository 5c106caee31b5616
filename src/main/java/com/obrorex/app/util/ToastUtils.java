package com.obrorex.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere on the main thread, using the application context given by App.
 */
public class ToastUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
