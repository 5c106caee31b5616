package com.obrorex.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the start, account, home and personal page tests. */
abstract class AccountCase extends AppTestCase {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the server sends to the phone by SMS. */
    static String sms(String phone) throws Exception {
        return api(null, "getCode?phone=" + phone).getString("data");
    }

    /** The intent of the screen the activity started last, checked against the expected screen. */
    static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and checks the screen it opens. */
    static Intent click(Activity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        return opened(activity, screen);
    }

    /** The dialog shown last that is not the progress spinner, or null. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
        }
        return null;
    }

    /** Taps the right (confirming) button of the alert shown last. */
    static void confirm() {
        dialog().findViewById(R.id.w_tv_right).performClick();
    }
}
