package com.obrorex.app.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the video screens' tests: rows of a list, the screen started next, the server as the app reads it. */
abstract class VideoCase extends AppTestCase {
    protected String token;

    protected void user() throws Exception {
        token = signIn("13900000008");
    }

    /** Lays the list out and taps its row at the position, as a user does. */
    protected static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static List<?> rows(RecyclerView rv) {
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData();
    }

    /** Waits until the list holds n rows. */
    protected static List<?> rows(RecyclerView rv, int n) {
        waitFor(() -> rows(rv).size() == n);
        return rows(rv);
    }

    /** The screen the activity started last: its class and its "id" extra. */
    protected static void started(Activity from, Class<?> type, int id) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getIntExtra("id", 0));
    }

    /** A call to the server with this user's token, as the app makes it. */
    protected JSONObject api(String call) {
        return apiWithBody(call, null);
    }

    protected JSONObject apiWithBody(String call, String json) {
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "api/" + call).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(json.getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(s.next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
