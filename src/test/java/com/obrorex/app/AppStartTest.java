package com.obrorex.app;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.SplashActivity;
import com.obrorex.app.mvp.fragment.VideoNewFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README's start command runs it: the splash counts down and leads to the
 * screen it reaches, whose name and visible texts are printed.
 */
public class AppStartTest extends AppTestCase {

    private Activity startApp() {
        SplashActivity splash = start(SplashActivity.class, null);
        // RxJava times its ticks by the wall clock, so the looper's clock goes on a second at a time.
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        Activity screen = next(splash);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + texts(screen));
        return screen;
    }

    @Test
    public void reachesTheLoginChoiceWithoutAToken() {
        assertEquals(LoginOrRegisterActivity.class, startApp().getClass());
    }

    @Test
    public void reachesTheVideoTabWithAToken() throws Exception {
        signIn("13800000001");
        MainActivity main = (MainActivity) startApp();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        assertTrue(shown instanceof VideoNewFragment);
    }
}
