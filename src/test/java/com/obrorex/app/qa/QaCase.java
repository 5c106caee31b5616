package com.obrorex.app.qa;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.manager.AudioRecordButton;
import com.obrorex.app.util.PreferencesUtility;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the questions, experts, peek articles and certification tests. */
abstract class QaCase extends AppTestCase {
    static final String CLIP = "http://127.0.0.1:18080/files/clip1.wav";

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.content_recycler);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Lays the list out and gives the row at the position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(1080 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.AT_MOST);
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The dialog shown last that is not the progress spinner. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
    }

    /** Taps the right (confirming) button of the alert shown last. */
    static void confirm() {
        dialog().findViewById(R.id.w_tv_right).performClick();
    }

    /** Taps a row of the filter popup shown last. */
    static void pickFilter(int position) {
        row((RecyclerView) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0), position).performClick();
    }

    /** Taps add-picture and answers the system picker with a new image. */
    static void pickImage(Activity activity) throws Exception {
        click(activity, R.id.rlyt_add_img);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Grants the recorder's permissions; the answer dialog asks for them when it opens. */
    static void allowRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
    }

    /** Hands a 2.5 s clip to the answer dialog's recorder callback and sends it. */
    static void sendVoice(Dialog d) throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.m4a");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ReflectionHelpers.<AudioRecordButton.AudioFinishRecorderListener>getField(d.findViewById(R.id.iv_start_btn), "audioFinishRecorderListener")
                .onFinished(2.5f, clip.getAbsolutePath());
        d.findViewById(R.id.tv_tijiao).performClick();
        confirm();
    }

    /** Taps the voice of the list's first answer (the server's clip) and gives its play label. */
    static String listen(RecyclerView rv) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(rv, 0).findViewById(R.id.iea_iv_voiceLine).performClick();
        return text(row(rv, 0), R.id.tv_play_state);
    }

    /** Logs in as a user of the server's data file (13900000002: the expert 李青). */
    static String logIn(String phone) throws Exception {
        String code = api("", "getCode?phone=" + phone).getString("data");
        String token = api("", "phone?phone=" + phone + "&vcode=" + code).getString("data");
        use(token);
        return token;
    }

    /** Stores the token as login does, so the app acts as its user. */
    static void use(String token) {
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /** The rows of a paged answer. */
    static JSONArray rows(String token, String call) throws Exception {
        return api(token, call).getJSONObject("data").getJSONArray("data");
    }
}
