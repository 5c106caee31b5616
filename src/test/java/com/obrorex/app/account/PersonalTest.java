/*
 * Covers the personal tab and the screens it leads to: profile display, profile editing with an
 * avatar upload, settings, help and feedback, the coin balance and the two web view screens. Each
 * test signs in a number of its own, so the server's profile for that user starts blank. Results
 * are checked on screen and in toasts. Saved data is also checked by reading the profile back with
 * api(token, "showEditInfo"). text and type read or set a text field by id. field reads a private
 * field of an activity where the screen shows nothing.
 */
package com.obrorex.app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.mvp.acitvity.*;
import com.obrorex.app.mvp.fragment.PersonalFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AccountCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void myTabShowsTheProfileAndEachRowOpensItsScreen() throws Exception {
        signIn("13800000031");
        MainActivity main = start(MainActivity.class, null);
        PersonalFragment me = (PersonalFragment) HomeTest.tab(main, R.id.rb_my, PersonalFragment.class);
        // A new user's nickname starts with "用户". Waiting for it shows that the profile has come
        // back from the server.
        waitFor(() -> text(main, R.id.tv_nickname).startsWith("用户"));
        assertEquals("去认证", text(main, R.id.tv_qurenzheng));
        assertEquals("粉丝：0", text(main, R.id.tv_fansNumber));
        // The array holds pairs of a clickable view id and the screen that view must open. The
        // loop below steps through it two entries at a time.
        Object[] rows = {R.id.rlyt_meibi, MyMeibiActivity.class, R.id.rlyt_help, HelpCenterActivity.class,
                R.id.rlyt_setting, SettingActivity.class, R.id.rlyt_apply_cert, ApplyCertificationActivity.class,
                R.id.rlyt_my_qa, MyQandAListActivity.class, R.id.rlyt_eavesdrop, MyEavesdropListActivity.class,
                R.id.rlyt_articleeavesdrop, MyArticleEavesdropActivity.class, R.id.rlyt_xiaojiang, MyXiaoJiangActivity.class,
                R.id.rlyt_xueyuan, MyXueyuanActivity.class, R.id.rlyt_luntan, MyLunTanActivity.class,
                R.id.rlyt_peixun, MyPeiXunActivity.class, R.id.rlyt_baoming, MyBaoMingActivity.class,
                R.id.rlyt_dapei, MyDaPeiActivity.class, R.id.tv_tushuguan, MyTuiShuGuanActivity.class,
                R.id.rlyt_shipin, MyShiPingActivity.class, R.id.llyt_eidt_info, InputPersonalInfoActivity.class};
        // click checks and takes each started intent in turn. A row that opens the wrong screen
        // therefore fails at its own pair, not at a later one.
        for (int i = 0; i < rows.length; i += 2) click(main, (Integer) rows[i], (Class<?>) rows[i + 1]);

        // The server certifies no one, so a certified profile is handed to the screen as basicInfo gives it.
        basicInfoResponse.basicInfoResult certified = new basicInfoResponse.basicInfoResult();
        certified.nickname = "答主";
        certified.identity = 1;
        // basicInfo is called directly on the fragment with identity 1. The label should change to
        // the certified text, and the apply row should then toast instead of opening a screen.
        me.basicInfo(certified);
        assertEquals("已答主认证", text(main, R.id.tv_qurenzheng));
        main.findViewById(R.id.rlyt_apply_cert).performClick();
        assertEquals("您已通过认证，无需再次认证", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editProfileWithANewAvatar() throws Exception {
        String token = signIn("13800000032");
        InputPersonalInfoActivity edit = start(InputPersonalInfoActivity.class, null);
        // Cost shows "0" once the saved profile has loaded into the form. Edits typed before that
        // could be overwritten by the load.
        waitFor(() -> text(edit, R.id.ed_cost).equals("0"));

        edit.findViewById(R.id.profile_image).performClick();
        // Tapping the avatar starts an activity for result with ACTION_GET_CONTENT. The test
        // answers that request itself with a file URI.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A real 40 by 30 PNG is written into the cache, so the screen's crop and upload have
        // actual image data to work on.
        File picked = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // listFiles()[0] takes the first file in the picture_crop folder of the cache. The
        // comparison below assumes that is the cropped image.
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_crop").listFiles()[0];
        // The upload's answer shows nowhere on the screen until the save, so the wait reads the URL it sets.
        String files = RuntimeEnvironment.getApplication().getString(R.string.files_url);
        waitFor(() -> String.valueOf(field(edit, "headImgUrl")).startsWith(files));
        // The file downloaded from the stored URL must be exactly as long as the crop. This shows
        // the cropped image is what was uploaded.
        assertEquals(crop.length(), loaded(String.valueOf(field(edit, "headImgUrl"))));

        type(edit, R.id.ed_nick_name, "小色");
        type(edit, R.id.ed_title, "配色师");
        type(edit, R.id.ed_profile, "喜欢莫兰迪");
        type(edit, R.id.ed_cost, "12.5");
        edit.findViewById(R.id.tv_sbmit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        JSONObject saved = api(token, "showEditInfo").getJSONObject("data");
        assertEquals("小色", saved.getString("nickname"));
        assertEquals("配色师", saved.getString("title"));
        assertEquals("喜欢莫兰迪", saved.getString("profile"));
        // The cost typed as "12.5" must come back from the server as the number 12.5. The delta of
        // 0 demands an exact match.
        assertEquals(12.5, saved.getDouble("cost"), 0);
        assertEquals(field(edit, "headImgUrl"), saved.getString("headImg"));
    }

    /**
     * getDeclaredField looks only at fields declared on the object's runtime class, not at its
     * superclasses. A missing or unreadable field becomes an AssertionError that fails the test.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void emptyProfileFieldsAreRefusedInOrder() throws Exception {
        String token = signIn("13800000033");
        InputPersonalInfoActivity edit = start(InputPersonalInfoActivity.class, null);
        // The form is first submitted with only the prefilled nickname, so the title is the first
        // empty field reported.
        waitFor(() -> text(edit, R.id.ed_nick_name).startsWith("用户"));
        edit.findViewById(R.id.tv_sbmit).performClick();
        assertEquals("头衔不能为空", toast());
        type(edit, R.id.ed_title, "配色师");
        edit.findViewById(R.id.tv_sbmit).performClick();
        assertEquals("简介不能为空", toast());
        // With the nickname and the profile both empty, the nickname message wins. So the nickname
        // is checked before the profile, and each refusal leaves the screen open.
        type(edit, R.id.ed_nick_name, "");
        edit.findViewById(R.id.tv_sbmit).performClick();
        assertEquals("昵称不能为空", toast());
        assertFalse(edit.isFinishing());
        // The server's title is still empty, so no refused submit reached the server.
        assertEquals("", api(token, "showEditInfo").getJSONObject("data").getString("title"));
    }

    @Test
    public void anEmptyCostIsRefused() throws Exception {
        String token = signIn("13800000039");
        InputPersonalInfoActivity edit = start(InputPersonalInfoActivity.class, null);
        waitFor(() -> text(edit, R.id.ed_cost).equals("0"));
        type(edit, R.id.ed_title, "配色师");
        type(edit, R.id.ed_profile, "喜欢莫兰迪");
        type(edit, R.id.ed_cost, "");
        edit.findViewById(R.id.tv_sbmit).performClick();
        // A cost left empty while every other field is filled is refused as a bad cost format, not
        // as an empty field.
        assertEquals("费用格式不正确", toast());
        assertFalse(edit.isFinishing());
        assertEquals("", api(token, "showEditInfo").getJSONObject("data").getString("title"));
    }

    @Test
    public void settingsClearTheCacheShowAboutAndLogOut() throws Exception {
        signIn("13800000034");
        // Writing 4096 bytes into the cache makes sure the size shown is not "0K" before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = start(SettingActivity.class, null);
        assertFalse(text(settings, R.id.tv_data_size).equals("0K"));
        settings.findViewById(R.id.rlyt_clear).performClick();
        // confirm taps the right button of the last alert. Only after that must the size read
        // "0K".
        confirm();
        assertEquals("0K", text(settings, R.id.tv_data_size));

        ShowTextActivity about = start(ShowTextActivity.class, click(settings, R.id.rlyt_about, ShowTextActivity.class));
        assertEquals("关于", text(about, R.id.ivTitle));
        // The about text is fetched from the server, so only the title is checked at once and the
        // content is waited for.
        waitFor(() -> text(about, R.id.tv_content).startsWith("关于我们"));

        settings.findViewById(R.id.tv_exit_btn).performClick();
        confirm();
        assertEquals("", App.getToken());
        assertTrue(settings.isFinishing());
        Intent login = opened(settings, LoginOrRegisterActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK clears the task's stack when the login choice opens, so back
        // cannot return to screens of the logged-out user.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void helpTextsAndFeedback() throws Exception {
        signIn("13800000035");
        HelpCenterActivity help = start(HelpCenterActivity.class, null);
        // Both text screens are started before either is checked, so a single wait covers both of
        // their content requests.
        ShowTextActivity agreement = start(ShowTextActivity.class, click(help, R.id.rlyt_use_pl, ShowTextActivity.class));
        ShowTextActivity contact = start(ShowTextActivity.class, click(help, R.id.rlyt_call_me, ShowTextActivity.class));
        waitFor(() -> text(agreement, R.id.tv_content).startsWith("用户协议") && text(contact, R.id.tv_content).startsWith("帮助中心"));
        assertEquals("联系我们", text(contact, R.id.ivTitle));

        FeedbackActivity feedback = start(FeedbackActivity.class, click(help, R.id.rlyt_feed_back, FeedbackActivity.class));
        // An empty feedback is refused at once with a toast. Only the filled one is sent, and the
        // screen closes when the server answers.
        feedback.findViewById(R.id.tv_exit_btn).performClick();
        assertEquals("反馈内容不能为空", toast());
        type(feedback, R.id.ed_content, "希望多一些家居配色");
        feedback.findViewById(R.id.tv_exit_btn).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    @Test
    public void coinBalance() throws Exception {
        signIn("13800000036");
        MyMeibiActivity coins = start(MyMeibiActivity.class, null);
        // A new user's balance is expected to read 0 with the coin unit once it loads.
        waitFor(() -> text(coins, R.id.tv_meibi).equals("0美币"));
    }

    @Test
    public void webViewsLoadThePageTheyAreGiven() {
        // Only the URL the WebView was asked to load is compared, with and without a title, so the
        // page itself is never checked.
        String url = "http://127.0.0.1:18080/files/banner1.png";
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "活动"));
        assertEquals("活动", text(web, R.id.ivTitle));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_body)).getLastLoadedUrl());
        NoTitleWebViewActivity bare = start(NoTitleWebViewActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf((android.webkit.WebView) bare.findViewById(R.id.wv_body)).getLastLoadedUrl());
    }
}
