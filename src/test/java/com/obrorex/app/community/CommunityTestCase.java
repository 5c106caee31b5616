package com.obrorex.app.community;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.mvp.Service.MyServiceMusic;
import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.stub.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the community screens: the music service binding, list rows, row clicks, signing in as a user of the data file. */
abstract class CommunityTestCase extends AppTestCase {

    /** The article screen's music service, and the binder it hands the screen. */
    protected MyServiceMusic music;
    protected MyServiceMusic.Mybind musicBinder;

    /** Binds the article screen's music service as Android does (Robolectric hands out no binder of itself). */
    @Before
    public void serveMusic() {
        music = Robolectric.buildService(MyServiceMusic.class).create().get();
        musicBinder = (MyServiceMusic.Mybind) music.onBind(null);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MyServiceMusic.class), musicBinder);
    }

    /** Signs in as the data file's user uid (an owner or member there), as login stores a token. */
    @SuppressWarnings("unchecked")
    protected static void signInAs(int uid) throws Exception {
        Field f = StubServer.class.getDeclaredField("TOKENS");
        f.setAccessible(true);
        Field lock = StubServer.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        synchronized (lock.get(null)) { ((Map<String, Integer>) f.get(null)).put("user" + uid, uid); }
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication()).setToken("user" + uid);
    }

    /** Lays the list out and returns it once it holds at least n rows. */
    protected static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView rv) {
        return ((BaseRecyclerAdapter<T>) rv.getAdapter()).getData();
    }

    /** The screen the given one started last, checked to be of the given class. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static void click(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
