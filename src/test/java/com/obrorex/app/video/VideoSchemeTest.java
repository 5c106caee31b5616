/*
 * Tests VideoActivity, which lists scheme videos under type tabs, and VideoDetailActivity, where
 * one video plays, is liked and unliked, gets a comment that is itself liked, and then switches to
 * another video. Members-only videos send the user to VipSeeActivity instead of a detail screen.
 * Likes are checked both on screen and on the server, through api with the signed-in token.
 */
package com.obrorex.app.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrorex.app.R;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.mvp.acitvity.VideoActivity;
import com.obrorex.app.mvp.acitvity.VideoDetailActivity;
import com.obrorex.app.mvp.acitvity.VipSeeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scheme videos by type, and one of them watched, liked and commented on. */
public class VideoSchemeTest extends VideoCase {

    @Test
    public void videosByTypeOpenAFreeOneAndSendAPaidOneToVip() throws Exception {
        user();
        VideoActivity a = start(VideoActivity.class, null);
        RecyclerView types = a.findViewById(R.id.sub_recycler), videos = a.findViewById(R.id.content_recycler);
        rows(types, 2);
        // The first type lists two videos, with 2002 first.
        assertEquals("高级感配色全解（会员）", ((ListVideoResponse.ListVideoItem) rows(videos, 2).get(0)).title);
        tap(types, 1);
        // Both types hold two videos, so a count would already pass; waiting for 2004 in row 0 is
        // what shows the second type has loaded.
        waitFor(() -> ((ListVideoResponse.ListVideoItem) rows(videos).get(0)).id == 2004);
        assertTrue(texts(a).contains("色环基础"));
        tap(videos, 0);
        assertEquals(VipSeeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Row 1 of this type is the free 2003, which opens the detail screen with its id.
        tap(videos, 1);
        started(a, VideoDetailActivity.class, 2003);
    }

    @Test
    public void watchLikeAndCommentAVideo() throws Exception {
        user();
        VideoDetailActivity a = start(VideoDetailActivity.class, new Intent().putExtra("id", 2003));
        TextView likes = a.findViewById(R.id.tv_dianzan);
        // 2003 opens with 81 plays; waiting for that number means the detail has loaded before the
        // player is read.
        waitFor(() -> "81".equals(((TextView) a.findViewById(R.id.tv_guankan)).getText().toString()));
        VideoView player = (VideoView) ((ViewGroup) a.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals("http://127.0.0.1:18080/files/video1.txt", shadowOf(player).getVideoPath());
        a.findViewById(R.id.llyt_zan).performClick();
        // The count on screen changes right after the tap, without waiting for the server, so only
        // the server side is polled.
        assertEquals("1", likes.getText().toString());
        waitFor(() -> api("videoDetail?videoId=2003").optJSONObject("data").optInt("goodNum") == 1);
        a.findViewById(R.id.llyt_zan).performClick();
        assertEquals("0", likes.getText().toString());
        waitFor(() -> api("videoDetail?videoId=2003").optJSONObject("data").optInt("goodNum") == 0);

        a.findViewById(R.id.llyt_huifu).performClick();
        a.findViewById(R.id.tv_huifu).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_describe)).setText("客厅也能用");
        d.findViewById(R.id.tv_submit_btn).performClick();
        RecyclerView comments = a.findViewById(R.id.list);
        assertEquals("客厅也能用", ((ListVideoReplyResponse.ListVideoReplyItem) rows(comments, 1).get(0)).content);
        // Likes the comment itself, through the like button inside its row.
        row(comments, 0).findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> ((ListVideoReplyResponse.ListVideoReplyItem) rows(comments).get(0)).goodNum == 1);

        // the free video of the list below (seen 120 times): the screen switches to it and to its
        // comments, which it has none of yet
        RecyclerView others = a.findViewById(R.id.content_recycler);
        rows(others, 2);
        tap(others, 1);
        waitFor(() -> "121".equals(((TextView) a.findViewById(R.id.tv_guankan)).getText().toString()) && rows(comments).isEmpty());
    }
}
