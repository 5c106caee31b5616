/*
 * Publishes articles through SetArticleActivity into community 6001 as user 1. It then checks what
 * lands in the StubServer's "cArticles" table, read by reflection from its static DB map. form
 * fills the title, publish saves and checks the finish, the toast and RESULT_OK, and lastArticle
 * returns the newest row. Picker and recorder results are fed in by hand: receiveResult for the
 * image and video pickers, and reflection into the recorder dialog's fields for voice. One test
 * stops the HTTP server before the first save and checks that a later save still publishes the
 * typed content.
 */
package com.obrorex.app.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.CommunityDetailOfArticleActivity;
import com.obrorex.app.mvp.acitvity.SetArticleActivity;
import com.obrorex.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a community article as text with pictures, as voice, or as video (then played); uploads go to the stand-in server. */
public class SetArticleTest extends CommunityTestCase {

    /** A file the pickers hand back, copied from the stand-in server's placeholders. */
    private static Uri file(String name, String as) throws Exception {
        // The copy goes into the app's cache dir, so the returned Uri is a file the app can read;
        // REPLACE_EXISTING lets tests reuse names such as a.png.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), as);
        // The source path is relative to the working directory, so the test must run from the
        // folder that holds stubs/server/files.
        Files.copy(Paths.get("stubs/server/files", name), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(f);
    }

    /** The article the server holds last. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastArticle() throws Exception {
        Field db = StubServer.class.getDeclaredField("DB");
        db.setAccessible(true);
        // The newest article is taken to be the last list element; with no rows, get(-1) throws
        // IndexOutOfBoundsException.
        List<Object> rows = ((Map<String, List<Object>>) db.get(null)).get("cArticles");
        return (Map<String, Object>) rows.get(rows.size() - 1);
    }

    /**
     * Every test here starts from this method, so each signs in as user 1, the owner who can
     * publish into 6001.
     */
    private static SetArticleActivity form(String title) throws Exception {
        signInAs(1);
        SetArticleActivity a = start(SetArticleActivity.class, new Intent().putExtra("id", 6001));
        ((EditText) a.findViewById(R.id.ed_title)).setText(title);
        return a;
    }

    /**
     * tv_speck_save is the publish button; the test waits for the finish because publishing
     * completes only after the server replies.
     */
    private static void publish(SetArticleActivity a) {
        a.findViewById(R.id.tv_speck_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void publishesTextWithPicturesAndRefusesEmptyFields() throws Exception {
        // An empty title is refused first and then an empty content, each with a toast and without
        // finishing.
        SetArticleActivity a = form("");
        a.findViewById(R.id.tv_speck_save).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_title)).setText("秋季配色");
        a.findViewById(R.id.tv_speck_save).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rlyt_add_img).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Two pictures come back as ClipData items, the way a multi-select picker returns them,
        // and each adds one view to the image banner.
        ClipData clip = ClipData.newRawUri("", file("plan1.png", "a.png"));
        clip.addItem(new ClipData.Item(file("plan2.png", "b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.llyt_img_banner)).getChildCount());
        ((EditText) a.findViewById(R.id.ed_content)).setText("驼色配墨绿");
        publish(a);
        Map<String, Object> article = lastArticle();
        assertEquals("秋季配色", article.get("title"));
        // Type 1 marks this text article, against 2 for voice below; images are stored as one
        // string joined by ";", so two pictures split into two parts.
        assertEquals("1", String.valueOf(article.get("type")));
        assertEquals(2, String.valueOf(article.get("images")).split(";").length);
    }

    @Test
    public void publishesOnceWhenSavedAgainAfterANetworkError() throws Exception {
        SetArticleActivity a = form("秋季配色");
        ((EditText) a.findViewById(R.id.ed_content)).setText("驼色配墨绿");
        // AppTestCase's private server field is reached by reflection so the running HTTP server
        // can be stopped, which makes the first save fail with a connection-timeout toast.
        Field server = AppTestCase.class.getDeclaredField("server");
        server.setAccessible(true);
        ((com.sun.net.httpserver.HttpServer) server.get(this)).stop(0);
        a.findViewById(R.id.tv_speck_save).performClick();
        waitFor(() -> "连接超时，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A new server is started on the port taken from R.string.server_url and stored back into
        // the field, and signInAs registers the token again before saving.
        server.set(this, StubServer.start(Uri.parse(a.getString(R.string.server_url)).getPort()));
        signInAs(1);
        publish(a);
        // The stored content shows that the second save carried the form as it was typed before
        // the failure.
        assertEquals("驼色配墨绿", lastArticle().get("content"));
    }

    @Test
    public void publishesARecordedVoice() throws Exception {
        SetArticleActivity a = form("冷暖色讲解");
        // iv_audio opens a choice list in which item 0 records voice and item 1 picks a video.
        a.findViewById(R.id.iv_audio).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Dialog recorder = ShadowDialog.getLatestDialog();
        // Recording needs a microphone: the dialog is given the clip as its recorder would.
        Field path = recorder.getClass().getDeclaredField("filePath"), seconds = recorder.getClass().getDeclaredField("seconds");
        path.setAccessible(true);
        seconds.setAccessible(true);
        // The seconds value 2 becomes the stored duration "2 ''" checked below.
        path.set(recorder, file("clip1.wav", "clip.wav").getPath());
        seconds.set(recorder, 2);
        // tv_tijiao submits the recording, and the right-hand button of the next dialog goes on
        // with it.
        recorder.findViewById(R.id.tv_tijiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_right).performClick();
        publish(a);
        Map<String, Object> article = lastArticle();
        assertEquals("2", String.valueOf(article.get("type")));
        // The voice field holds the uploaded file's address, which keeps the .wav suffix of the
        // clip.
        assertTrue(String.valueOf(article.get("voice")).endsWith(".wav"));
        assertEquals("2 ''", article.get("duration"));
    }

    @Test
    public void publishesAPickedVideo() throws Exception {
        SetArticleActivity a = form("视频：撞色示范");
        a.findViewById(R.id.iv_audio).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The picked file is video1.txt copied under the name v.mp4, and the stored address keeps
        // its .mp4 suffix.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file("video1.txt", "v.mp4")));
        publish(a);
        Map<String, Object> article = lastArticle();
        assertTrue(String.valueOf(article.get("voice")).endsWith(".mp4"));
        // articleId is read through Number because the map holds whatever numeric type decoding
        // produced.
        int id = ((Number) article.get("articleId")).intValue();
        CommunityDetailOfArticleActivity shown = start(CommunityDetailOfArticleActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> shown.findViewById(R.id.llyt_content_video).getVisibility() == View.VISIBLE);
        // The video container's first child is the VideoView, and its shadow reports the path that
        // was set, which must equal the stored address.
        VideoView video = (VideoView) ((ViewGroup) shown.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals(article.get("voice"), shadowOf(video).getVideoPath());
    }
}
