/*
 * Drives the training-video detail screen under Robolectric against the test server, signed in
 * through user() from VideoCase. open starts the screen with an "id" extra and waits for that
 * video's title, so every later check sees a loaded detail. text and player read a TextView and
 * the VideoView held as the first child of the video_view container. The first test covers the
 * play path, like and unlike, a comment and its like, a share, then the list of other videos. The
 * second opens the members-only video 2002 and checks that it neither plays nor sends the user to
 * the login screen, with server state read directly through api using the signed-in token.
 */
package com.obrorex.app.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrorex.app.R;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.mvp.acitvity.VipSeeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A training video: watch, like, comments, share, the other videos and the VIP gate. */
public class EducateVideoDetailTest extends VideoCase {

    private EducateVideoDetailActivity open(int id) {
        EducateVideoDetailActivity a = start(EducateVideoDetailActivity.class, new Intent().putExtra("id", id));
        // Any id other than 2001 is taken to be the members-only video 2002, so open only suits
        // those two ids.
        waitFor(() -> text(a, R.id.tv_video_title).equals(id == 2001 ? "三分钟学会撞色" : "高级感配色全解（会员）"));
        return a;
    }

    private static String text(EducateVideoDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static VideoView player(EducateVideoDetailActivity a) {
        // The VideoView is not the view with id video_view but that container's child at index 0.
        return (VideoView) ((android.view.ViewGroup) a.findViewById(R.id.video_view)).getChildAt(0);
    }

    @Test
    public void watchLikeCommentLikeACommentShareAndSwitch() throws Exception {
        user();
        EducateVideoDetailActivity a = open(2001);
        // A free video's url from the server becomes the player's path.
        assertEquals("http://127.0.0.1:18080/files/video1.txt", shadowOf(player(a)).getVideoPath());
        assertEquals("0", text(a, R.id.tv_dianzan));
        a.findViewById(R.id.llyt_zan).performClick();
        // the like reloads the detail, which counts one more play
        waitFor(() -> "122".equals(text(a, R.id.tv_guankan)));
        assertEquals("1", text(a, R.id.tv_dianzan));
        assertTrue(api("videoDetail?videoId=2001").optJSONObject("data").optBoolean("isGiveGood"));
        a.findViewById(R.id.llyt_zan).performClick();
        // The videoDetail check just above is a detail read too, so this one unlike takes the play
        // count from 122 past 123 to 124.
        waitFor(() -> "124".equals(text(a, R.id.tv_guankan)));
        assertEquals("0", text(a, R.id.tv_dianzan));
        assertFalse(api("videoDetail?videoId=2001").optJSONObject("data").optBoolean("isGiveGood"));

        // The comment panel has to be opened first; its reply field then raises the dialog that
        // ShadowDialog returns as the latest one.
        a.findViewById(R.id.llyt_huifu).performClick();
        a.findViewById(R.id.tv_huifu).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Submitting with empty text is refused with a toast and leaves the dialog open for the
        // text set next.
        d.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.ed_describe)).setText("讲得清楚");
        d.findViewById(R.id.tv_submit_btn).performClick();
        RecyclerView comments = a.findViewById(R.id.list);
        // rows with a count waits until the comment list holds exactly one item, which also lets
        // the send finish before the dialog is checked.
        ListVideoReplyResponse.ListVideoReplyItem c = (ListVideoReplyResponse.ListVideoReplyItem) rows(comments, 1).get(0);
        assertFalse(d.isShowing());
        assertEquals("讲得清楚", c.content);
        // row lays the list out at 1080 by 1920 so the first holder exists; this like button is
        // the comment's own, not the video's.
        row(comments, 0).findViewById(R.id.llyt_zan).performClick();
        // rows is fetched afresh on every poll instead of reusing c, so the check follows whatever
        // list the adapter holds after the like.
        waitFor(() -> ((ListVideoReplyResponse.ListVideoReplyItem) rows(comments).get(0)).isGiveGood);
        assertEquals(1, ((ListVideoReplyResponse.ListVideoReplyItem) rows(comments).get(0)).goodNum);

        a.findViewById(R.id.llyt_share).performClick();
        a.findViewById(R.id.llyt_weixin).performClick();
        // The share target fails under the test, and the screen reports it with a toast whose text
        // starts with 失败.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));

        RecyclerView others = a.findViewById(R.id.content_recycler);
        // Waits for all four other videos before tapping, so position 1 has a holder to click.
        rows(others, 4);
        tap(others, 1);
        // the screen switches to that video, and to its comments: it has none yet
        waitFor(() -> "色环基础".equals(text(a, R.id.tv_video_title)) && rows(comments).isEmpty());
        // Row 0 of the others is now a members-only video: tapping it starts VipSeeActivity and
        // leaves the current title as it was.
        tap(others, 0);
        assertEquals(VipSeeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("色环基础", text(a, R.id.tv_video_title));
    }

    @Test
    public void aPaidVideoShowsWithoutPlayingAndKeepsTheUserSignedIn() throws Exception {
        user();
        EducateVideoDetailActivity a = open(2002);
        // The paid video gets no path, matching the server detail for 2002, which carries no url
        // field.
        assertNull(shadowOf(player(a)).getVideoPath());
        Intent next = shadowOf(a).getNextStartedActivity();
        // Another screen may be started, but not the login one, so the paid gate keeps the
        // session.
        assertTrue(next == null || !LoginOrRegisterActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(api("videoDetail?videoId=2002").optJSONObject("data").has("url"));
    }
}
