package com.obrorex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/server, started on the
 * port of the app's server_url setting, afresh from its data file for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class AppTestCase {
    private com.sun.net.httpserver.HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(port());
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication()).setToken(null);
        // ButterKnife lets one click through until a posted runnable runs; a test that ends right
        // after a bound click would leave it blocked for the tests after it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static int port() {
        return android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    /** Signs a new user up with the server's SMS code and stores the token as login does. */
    protected String signIn(String phone) throws Exception {
        String code = api(null, "getCode?phone=" + phone).getString("data");
        String token = api(null, "register?phone=" + phone + "&vcode=" + code).getString("data");
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication()).setToken(token);
        return token;
    }

    /** A call to the stand-in server as an app with the given token (or none) makes it. */
    protected static JSONObject api(String token, String call) throws Exception {
        return api(token, call, null);
    }

    /** The same with a JSON body, as the app sends lists. */
    protected static JSONObject api(String token, String call, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + "/api/" + call).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /** The size of the file served at an address the app stored, loaded back as the app would. */
    protected static int loaded(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }

    /**
     * Runs the main looper until the condition holds and no request of the app is still on its
     * way, giving the app's network threads time; answers arrive on the main looper.
     */
    protected static void waitFor(BooleanSupplier condition) {
        okhttp3.Dispatcher requests = ((App) RuntimeEnvironment.getApplication()).getAppComponent().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = condition.getAsBoolean() && requests.runningCallsCount() == 0 ? quiet + 1 : 0;
            if (quiet == 3) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** What a pull on the list does: the spinner shows and the screen's refresh listener runs. */
    protected static SwipeRefreshLayout pull(Activity a) throws Exception {
        SwipeRefreshLayout s = a.findViewById(R.id.swipe_refresh_widget);
        s.setRefreshing(true);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        return s;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, launched as Android would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
