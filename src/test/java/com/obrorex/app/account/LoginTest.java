/*
 * Walks the entry screens: splash, the login-or-register choice, the login screen in both modes
 * and the intro slides. login opens the choice screen, taps login or register and checks that
 * LoginActivity was asked for. It then starts that screen with the same intent, so whatever the
 * choice screen put in it arrives. submit fills the phone and code fields and taps the button.
 * Server answers arrive asynchronously, so results are awaited with waitFor and read from the
 * latest toast or from App.getToken.
 */
package com.obrorex.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.LoginActivity;
import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.SplashActivity;
import com.obrorex.app.mvp.mainTabs.intro.CustomLayoutIntro;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountCase {

    private static LoginActivity login(boolean register) {
        LoginOrRegisterActivity choice = start(LoginOrRegisterActivity.class, null);
        Intent intent = click(choice, register ? R.id.tv_register_btn : R.id.tv_login_btn, LoginActivity.class);
        return start(LoginActivity.class, intent);
    }

    private static void submit(LoginActivity screen, String phone, String code) {
        ((EditText) screen.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.ed_password)).setText(code);
        screen.findViewById(R.id.tv_login_btn).performClick();
    }

    @Test
    public void skipLeavesTheSplashOnceForLoginOrMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        splash.findViewById(R.id.sb_skip).performClick();
        // startServer has cleared the stored token, so the first skip finishes the splash and
        // leads to the choice screen.
        assertTrue(splash.isFinishing());
        opened(splash, LoginOrRegisterActivity.class);
        // Moving the clock four seconds lets any delayed step of the splash run. The first intent
        // was already taken by opened, so null here means neither that delay nor a second skip
        // started another screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        splash.findViewById(R.id.sb_skip).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once signIn has stored a token, a new splash skips straight to the main screen.
        signIn("13800000011");
        SplashActivity again = start(SplashActivity.class, null);
        again.findViewById(R.id.sb_skip).performClick();
        opened(again, MainActivity.class);
    }

    @Test
    public void choiceOpensLoginOrRegisterAndTheAgreement() {
        assertEquals("登录", ((TextView) login(false).findViewById(R.id.ivTitle)).getText().toString());
        LoginActivity register = login(true);
        assertEquals("注册", ((TextView) register.findViewById(R.id.tv_login_btn)).getText().toString());
        // The tap on the agreement link is repeated on every pass of the wait until a dialog other
        // than the progress spinner is showing.
        waitFor(() -> {
            register.findViewById(R.id.llyt_use_proxy).performClick();
            return dialog() != null;
        });
        TextView message = dialog().findViewById(R.id.w_tv_message);
        assertTrue(message.getText().toString().startsWith("用户协议"));
    }

    @Test
    public void registerThenLogInWithSmsCodes() throws Exception {
        LoginActivity register = login(true);
        ((EditText) register.findViewById(R.id.ed_phone)).setText("13800000012");
        // The resend button asks for a code for the typed phone. The success toast shows the
        // server has answered, and only then is the code read back with sms.
        register.findViewById(R.id.tv_resend_btn).performClick();
        waitFor(() -> "获取验证码成功".equals(toast()));
        submit(register, "13800000012", sms("13800000012"));
        waitFor(register::isFinishing);
        opened(register, MainActivity.class);
        // A second login for the same phone must store a different token than this one, as checked
        // once the login screen finishes.
        String first = App.getToken();
        assertFalse(first.isEmpty());

        LoginActivity login = login(false);
        submit(login, "13800000012", sms("13800000012"));
        waitFor(login::isFinishing);
        opened(login, MainActivity.class);
        assertFalse(first.equals(App.getToken()));
    }

    /**
     * Empty input is refused on the spot, so those toasts are checked without waiting. A wrong
     * code, and a correct code for a phone never registered, are refused by the server and so are
     * waited for.
     */
    @Test
    public void emptyWrongAndUnknownInputIsRefused() throws Exception {
        LoginActivity login = login(false);
        login.findViewById(R.id.tv_resend_btn).performClick();
        assertEquals("账号不能为空", toast());
        submit(login, "", "1234");
        assertEquals("账号不能为空", toast());
        submit(login, "13800000013", "");
        assertEquals("验证码不能为空", toast());
        submit(login, "13800000013", "0");
        waitFor(() -> "验证码错误".equals(toast()));
        submit(login, "13800000013", sms("13800000013"));
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(login.isFinishing());
        // No login succeeded, so App.getToken gives the empty string, as it does after logout.
        assertEquals("", App.getToken());
    }

    @Test
    public void weChatSignInSaysItIsNotAvailable() {
        LoginActivity login = login(false);
        // Tapping the WeChat option must only toast the failure text, leaving the screen open and
        // starting no other screen.
        login.findViewById(R.id.rlyt_login_weixin).performClick();
        assertEquals("Authorize fail", toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf((Activity) login).getNextStartedActivity());
    }

    @Test
    public void introShowsOneSlideALeadAndClosesFromTheLast() {
        CustomLayoutIntro intro = start(CustomLayoutIntro.class, null);
        ViewPager slides = intro.findViewById(R.id.view_pager);
        // The intro is expected to hold two slides. The test moves to the second and waits until
        // the enter text is visible; texts skips views that are not VISIBLE.
        waitFor(() -> slides.getAdapter().getCount() == 2);
        slides.setCurrentItem(1);
        waitFor(() -> texts(intro).contains(intro.getString(R.string.w_intro_enter)));
        ArrayList<View> enter = new ArrayList<>();
        intro.getWindow().getDecorView().findViewsWithText(enter, intro.getString(R.string.w_intro_enter), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can return more than one match for the enter text. The last one found
        // in the view tree is the one tapped, and that tap must finish the intro.
        enter.get(enter.size() - 1).performClick();
        assertTrue(intro.isFinishing());
    }
}
