/*
 * Covers the user's own video pages: picking a file, publishing it through the release screen,
 * seeing it listed and finding it stored on the server, then the saved-items screen with its plan
 * and video tabs. Both tests sign in with user() and start screens without extras. The publish
 * test plays the system picker by answering its GET_CONTENT intent with a file written to the
 * cache dir, and gives Robolectric's media retriever a frame at that path for the cover. The
 * saved-items test seeds the server through api and apiWithBody before the screen opens, so its
 * lists have something to load.
 */
package com.obrorex.app.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.acitvity.MyDaPeiActivity;
import com.obrorex.app.mvp.acitvity.MyShiPingActivity;
import com.obrorex.app.mvp.acitvity.ReleaseVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video, my published videos, my saved plans and videos. */
public class MyVideoTest extends VideoCase {

    @Test
    public void publishAPickedVideoAndSeeItUnderMyVideos() throws Exception {
        user();
        MyShiPingActivity mine = start(MyShiPingActivity.class, null);
        RecyclerView rv = mine.findViewById(R.id.content_recycler);
        // rows with 0 waits for the loaded list to be empty, so the single row found later is the
        // new upload alone.
        rows(rv, 0);
        mine.findViewById(R.id.rlyt_uploading).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The text is 18 bytes in UTF-8, the size later expected for the uploaded video file.
        Files.write(video.toPath(), "not really a video".getBytes("UTF-8"));
        // the device's decoder gives the cover frame
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Delivers the picked file as the picker's result, which is what starts the release
        // screen.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ReleaseVideoActivity release = (ReleaseVideoActivity) next(mine);

        ((EditText) release.findViewById(R.id.ed_describe)).setText("十秒看懂");
        // Only the description is filled in, so this submit has to stop at the missing-title
        // toast.
        release.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.ed_title)).setText("我的配色");
        release.findViewById(R.id.tv_submit_btn).performClick();
        // The release screen closes itself once the upload and publish are done, so waiting for
        // isFinishing waits for both.
        waitFor(release::isFinishing);
        assertEquals("上传视频成功", ShadowToast.getTextOfLatestToast());

        // Hands the release screen's result back to the list screen, with its starting intent as
        // the request, after which the list shows the new video.
        shadowOf(mine).receiveResult(release.getIntent(), Activity.RESULT_OK, null);
        MyListVideoResponse.ListVideoItem v = (MyListVideoResponse.ListVideoItem) rows(rv, 1).get(0);
        assertEquals("我的配色", v.title);
        assertTrue(texts(mine).contains("我的配色"));
        tap(rv, 0);
        // The row opens the detail screen with the new video's id as its "id" extra.
        started(mine, EducateVideoDetailActivity.class, v.id);
        // both files reached the upload host under the keys the video names
        JSONObject d = api("videoDetail?videoId=" + v.id).getJSONObject("data");
        assertTrue(d.getString("url").startsWith(RuntimeEnvironment.getApplication().getString(R.string.files_url)));
        assertTrue(d.getString("url").endsWith(".mp4"));
        // 18 is the byte count of the text written above, so the stored video is the whole picked
        // file.
        assertEquals(18, loaded(d.getString("url")));
        // The cover made from the 4 by 4 frame must be stored as a non-empty file.
        assertTrue(loaded(d.getString("img")) > 0);
    }

    @Test
    public void mySavedPlansAndMySavedVideos() throws Exception {
        user();
        // The palette name is URL-encoded because it travels in the query string.
        api("saveChromatogram?cmt=101&name=" + Uri.encode("晨雾") + "&url=http://127.0.0.1:18080/files/chrom1.svg");
        // The id of the first saved palette under cmt 101 goes into the plan's cIds.
        long cId = api("listChromatogram?cmt=101").getJSONObject("data").getJSONArray("data").getJSONObject(0).getLong("id");
        apiWithBody("savePlan", "{\"cIds\":[" + cId + "],\"title\":\"晨雾配色\",\"type\":0,\"cmt\":101}");
        // Liking videos 2001 and 2003 is what puts them into the saved-videos tab checked below.
        api("videoGiveGood?videoId=2001&option=true");
        api("videoGiveGood?videoId=2003&option=true");

        MyDaPeiActivity a = start(MyDaPeiActivity.class, null);
        MyListPlanResponse.ListPlanItem plan = (MyListPlanResponse.ListPlanItem) rows(a.findViewById(R.id.view_recycler), 1).get(0);
        assertEquals("晨雾配色", plan.title);
        // A newly saved plan shows the 待审核 status.
        assertTrue(texts(a).contains("待审核"));
        a.findViewById(R.id.tv_shipin).performClick();
        // Switching to the video tab replaces the plan list with the titles of the two liked
        // videos, 2001 and 2003.
        waitFor(() -> texts(a).contains("三分钟学会撞色") && texts(a).contains("色环基础") && !texts(a).contains("晨雾配色"));
    }
}
