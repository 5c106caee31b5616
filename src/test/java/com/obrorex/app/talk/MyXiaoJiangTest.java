/*
 * Drives MyXiaoJiangActivity against the server in two flows. In the first, a certified user
 * (identity 1) fills the host form and submits a talk with three bills: a picked video, a text
 * with a picture, and a recorded voice. The test then reads the talk back through the API to check
 * its type, its bills and the sizes of the uploaded files. In the second, an uncertified user
 * (identity 0) sees the talks they joined and is sent to ApplyCertZhuanjiaActivity. Each picker is
 * answered by pick, so every tap that opens one is followed by its pick.
 */
package com.obrorex.app.talk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.manager.AudioRecordButton;
import com.obrorex.app.mvp.acitvity.ApplyCertZhuanjiaActivity;
import com.obrorex.app.mvp.acitvity.MyXiaoJiangActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The talks I joined; hosting a talk with text, picture, voice and video bills. */
public class MyXiaoJiangTest extends TalkCase {

    /**
     * Looks the field up under the given parent rather than the activity, because every bill row
     * reuses the ids ed_title and ed_content, and only the parent decides which row gets the text.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Answers the picker the screen started last with the file. */
    private static void pick(Activity a, File file) {
        // receiveResult matches the popped intent to the request code the activity started it
        // with, so onActivityResult sees that code and a RESULT_OK carrying a file URI.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Writes into the app cache directory and replaces any file of the same name. The byte length
     * is what loaded is later checked against: 5 for "video" and 3 for the voice clip.
     */
    private static File file(String name, byte[] content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void hostATalkWithTextPictureVoiceAndVideoBills() throws Exception {
        token = signIn("13800000137");
        // Both permissions are granted up front, so the recorder and the file reads run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PersonalFragment puts the user's identity; a certified one may host
        MyXiaoJiangActivity a = start(MyXiaoJiangActivity.class, new Intent().putExtra("identity", 1));
        RecyclerView types = a.findViewById(R.id.view_recycler);
        // Waits for two talk types; the type chosen at submit is row 1 of this list.
        rows(types, 2);
        a.findViewById(R.id.tv_kaijiang).performClick();
        // Submitting the opened form before anything is typed gets the empty-title toast and
        // creates nothing.
        a.findViewById(R.id.tv_speck_submit).performClick();
        assertEquals("小讲标题不能为空", ShadowToast.getTextOfLatestToast());

        View form = a.findViewById(R.id.llyt_yijing_renzheng);
        type(form, R.id.ed_theme, "秋冬配色");
        type(form, R.id.ed_title, "第一讲");
        // Item 1 of the media chooser leads to a file picker. Its 5-byte mp4 answer becomes the
        // first bill, which the server later reports as type 3.
        a.findViewById(R.id.iv_audio).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(a, file("talk.mp4", "video".getBytes()));
        // Each tap adds one row to llyt_speck_layout. The first bill is the top form itself, so
        // the added row at index 0 is the second bill and index 1 the third.
        a.findViewById(R.id.tv_add_speck).performClick();
        ViewGroup rows = a.findViewById(R.id.llyt_speck_layout);
        View second = rows.getChildAt(0);
        type(second, R.id.ed_title, "第二讲");
        type(second, R.id.ed_content, "大地色");
        a.findViewById(R.id.tv_add_speck).performClick();
        View third = rows.getChildAt(1);
        type(third, R.id.ed_title, "第三讲");
        third.findViewById(R.id.iv_voice).performClick();
        // Item 0 opens the recorder dialog instead of a picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Dialog recorder = ShadowDialog.getLatestDialog();
        // No audio is recorded in the test. The record button's private listener is fetched by
        // reflection and called as if a 2.5-second clip of 3 bytes had finished, and the server
        // later reports its duration as "2 ''".
        AudioRecordButton.AudioFinishRecorderListener recorded = ReflectionHelpers.getField(recorder.findViewById(R.id.iv_start_btn), "audioFinishRecorderListener");
        recorded.onFinished(2.5f, file("clip.m4a", new byte[]{1, 2, 3}).getPath());
        recorder.findViewById(R.id.tv_tijiao).performClick();
        // After tv_tijiao hands the recording over, the confirm dialog shown next still needs its
        // right button tapped.
        tapInDialog(R.id.w_tv_right);
        // a picture for the second bill goes to that bill
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        second.findViewById(R.id.rlyt_add_img).performClick();
        pick(a, picture);
        // The picture lands only in the row whose rlyt_add_img was tapped; the third row stays
        // empty.
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.llyt_img_banner)).getChildCount());
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.llyt_img_banner)).getChildCount());

        row(types, 1).performClick();
        // Submits once a type row is chosen; success is only known from the toast, so the test
        // waits for it.
        a.findViewById(R.id.tv_speck_submit).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView mine = a.findViewById(R.id.content_recycler);
        // After publishing, content_recycler holds exactly one talk, the new one.
        joinSpeakListResponse.joinSpeakListItem talk = (joinSpeakListResponse.joinSpeakListItem) rows(mine, 1).get(0);
        assertEquals("秋冬配色", talk.theme);

        // it lists under its type, with its three bills and their uploaded files
        JSONArray homes = api("speakList?type=2&pageNum=1&pageSize=10").getJSONObject("data").getJSONArray("data");
        // Type row 1 maps to type=2 in speakList, and the new talk is the first entry there.
        assertEquals(talk.speakId, homes.getJSONObject(0).getInt("sId"));
        JSONArray bills = api("billList?sId=" + talk.speakId).getJSONArray("data");
        assertEquals(3, bills.length());
        // billList returns the bills in the order they were added: video, text, voice.
        JSONObject video = bill(talk.speakId, bills, 0), text = bill(talk.speakId, bills, 1), voice = bill(talk.speakId, bills, 2);
        assertEquals(3, video.getInt("type"));
        assertTrue(video.getString("voice").endsWith(".mp4"));
        // The stored video is the 5 bytes that were picked.
        assertEquals(5, loaded(video.getString("voice")));
        assertEquals("大地色", text.getString("content"));
        assertTrue(text.getString("images").endsWith(".jpg"));
        assertTrue(loaded(text.getString("images")) > 0);
        assertEquals(2, voice.getInt("type"));
        // The 2.5 seconds given to onFinished come back as "2 ''".
        assertEquals("2 ''", voice.getString("duration"));
        assertEquals(3, loaded(voice.getString("voice")));
    }

    private JSONObject bill(int sId, JSONArray bills, int i) throws Exception {
        // Fetches one bill's full details by the bId taken from billList.
        return api("billInfo?sId=" + sId + "&billId=" + bills.getJSONObject(i).getInt("bId")).getJSONObject("data");
    }

    @Test
    public void joinedTalksAndAnUncertifiedUserIsSentToCertification() throws Exception {
        token = signIn("13800000138");
        // Both talks are joined through the API before the screen opens, so the list shows two
        // rows.
        api("joinSpeak?sId=8001");
        api("joinSpeak?sId=8003");
        MyXiaoJiangActivity a = start(MyXiaoJiangActivity.class, new Intent().putExtra("identity", 0));
        RecyclerView joined = a.findViewById(R.id.content_recycler);
        rows(joined, 2);
        assertTrue(texts(a).contains("聊聊色彩心理"));
        // Row 1 of the joined list is talk 8001, and its sId is passed on.
        row(joined, 1).performClick();
        assertEquals(8001, shadowOf(a).getNextStartedActivity().getIntExtra("sId", 0));

        a.findViewById(R.id.tv_kaijiang).performClick();
        // For identity 0 the host form stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.llyt_yijing_renzheng).getVisibility());
        a.findViewById(R.id.tv_goto_renzheng).performClick();
        assertEquals(ApplyCertZhuanjiaActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // tv_canjia returns to the joined list and hides the not-certified panel.
        a.findViewById(R.id.tv_canjia).performClick();
        assertEquals(View.VISIBLE, joined.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llyt_no_renzheng).getVisibility());
    }
}
