/*
 * Covers a community's experience article, its join prompt, and reading, liking, commenting on and
 * listening to an article. Each test signs in as its own user and opens its screen with an id
 * extra. article() returns only once the like button has a click listener, so no test taps it
 * before the screen wires it. The voice test hands the play intent to the test base's music
 * service by hand and advances the main looper's clock to move the seek bar.
 */
package com.obrorex.app.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.obrorex.app.R;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.mvp.acitvity.CommunityDetailOfArticleActivity;
import com.obrorex.app.mvp.acitvity.CommunityExperienceActivity;
import com.obrorex.app.mvp.acitvity.CommunityTrySeeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community's experience article and join prompt; reading, liking and commenting an article. */
public class CommunityArticleTest extends CommunityTestCase {

    private static CommunityDetailOfArticleActivity article(int id) {
        CommunityDetailOfArticleActivity a = start(CommunityDetailOfArticleActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> a.findViewById(R.id.llyt_zan_btn).hasOnClickListeners());
        return a;
    }

    private static boolean visible(CommunityDetailOfArticleActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void triesAPaidCommunityThroughItsExperienceArticle() throws Exception {
        signIn("13800000031");
        CommunityTrySeeActivity t = start(CommunityTrySeeActivity.class, new Intent().putExtra("cId", 6002));
        t.findViewById(R.id.tv_experience).performClick();
        CommunityExperienceActivity e = (CommunityExperienceActivity) next(t);
        // Both the trial article title and the join price must be among the screen's texts before
        // the join button is pressed.
        waitFor(() -> texts(e).contains("试读：北向客厅配色") && texts(e).contains("入社: ¥99元/3月"));
        e.findViewById(R.id.tv_enterCost).performClick();
        // The join prompt is read as the latest dialog; its right button must close it while the
        // experience screen stays usable.
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("加入李青的付费社区", ((android.widget.TextView) join.findViewById(R.id.w_tv_title)).getText().toString());
        join.findViewById(R.id.w_tv_right).performClick();
        assertFalse(join.isShowing());
        e.findViewById(R.id.tv_see).performClick();
        CommunityDetailOfArticleActivity a = (CommunityDetailOfArticleActivity) next(e);
        // The experience article opens for a user who has not joined, and the screen must not
        // close itself.
        waitFor(() -> texts(a).contains("北向房间优先暖色调……"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void readsATextArticleLikesAndUnlikesIt() throws Exception {
        signIn("13800000033");
        CommunityDetailOfArticleActivity a = article(6101);
        waitFor(() -> texts(a).contains("三套通勤搭配的优缺点……"));
        assertTrue(visible(a, R.id.llyt_content_text));
        // The liked-by strip stays hidden while nobody likes the article. It appears after the
        // first like, with a count of 1 in its text, and hides again after the unlike.
        assertFalse(visible(a, R.id.llyt_zan_bg));
        a.findViewById(R.id.llyt_zan_btn).performClick();
        waitFor(() -> visible(a, R.id.llyt_zan_bg));
        assertTrue(texts(a).stream().anyMatch(s -> s.endsWith("等1人觉得赞")));
        a.findViewById(R.id.llyt_zan_btn).performClick();
        waitFor(() -> !visible(a, R.id.llyt_zan_bg));
    }

    @Test
    public void commentsOnAnArticleRefusingAnEmptyOneAndLikesTheComment() throws Exception {
        signIn("13800000034");
        CommunityDetailOfArticleActivity a = article(6101);
        a.findViewById(R.id.llyt_pinlu_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Submitting with an empty box is refused with a toast, and the dialog stays open for the
        // real comment.
        d.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.ed_describe)).setText("学到了");
        d.findViewById(R.id.tv_submit_btn).performClick();
        // The comment list is found from the window's decor view, and the new comment is expected
        // as its one row.
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.content_recycler, 1);
        List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> comments = data(rv);
        assertEquals("学到了", comments.get(0).content);
        assertFalse(d.isShowing());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llyt_zan).performClick();
        // The list is polled until its single comment is marked liked; the like count must then be
        // exactly 1.
        waitFor(() -> comments.size() == 1 && comments.get(0).isGiveGood);
        assertEquals(1, comments.get(0).goodNum);
        // Tapping the comment row opens a screen whose texts include the comment.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(texts(next(a)).contains("学到了"));
    }

    @Test
    public void playsAVoiceArticleOnAndSeeksOnlyWhereTheBarIsDragged() throws Exception {
        signIn("13800000035");
        // ShadowMediaPlayer needs media info for a data source before it can play it; here the
        // clip lasts 8000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/files/clip2.wav"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        CommunityDetailOfArticleActivity a = article(6102);
        waitFor(() -> visible(a, R.id.llyt_content_voice));
        assertFalse(visible(a, R.id.llyt_content_text));
        assertFalse(visible(a, R.id.llyt_content_video));
        a.findViewById(R.id.iv_payer).performClick();
        // The tap can start the service more than once; intents without an action extra are
        // skipped until the play request turns up.
        Intent play = shadowOf(a).getNextStartedService();
        while (play.getStringExtra("action") == null) play = shadowOf(a).getNextStartedService();
        assertEquals("play", play.getStringExtra("action"));
        assertEquals("http://127.0.0.1:18080/files/clip2.wav", play.getStringExtra("voice"));
        // The service is not started for real, so the play intent goes straight to the test's
        // music service, and its binder is polled until it reports playing.
        music.onStartCommand(play, 0, 1);
        waitFor(musicBinder::isPlay);
        // two seconds in, the one-second ticker has moved the bar on without sending the voice back
        SeekBar bar = a.findViewById(R.id.sb_music);
        // The maximum of 8 is the 8000 ms duration in whole seconds.
        assertEquals(8, bar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> bar.getProgress() >= 2);
        assertTrue(musicBinder.getMusicCurrentPosition() >= 2000);
        // the bar counts seconds: a drag to second 5 seeks the voice to 5000 ms, and the next tick
        // shows the bar one step past it
        bar.setProgress(5);
        // The listener is called by hand with fromUser true, as a drag would report it; the
        // earlier ticker moves came without a seek.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, musicBinder.getMusicCurrentPosition());
        waitFor(() -> bar.getProgress() != 5);
        // Exactly 6 means one tick ran from the seeked position, not from where playback was
        // before the drag.
        assertEquals(6, bar.getProgress());
    }
}
