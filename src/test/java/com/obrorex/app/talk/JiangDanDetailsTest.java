package com.obrorex.app.talk;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.Service.MyServiceMusic;
import com.obrorex.app.mvp.acitvity.JiangDanDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill of a joined talk as text, video or voice (played by MyServiceMusic), and its Q&A. */
public class JiangDanDetailsTest extends TalkCase {

    /** Opens the bill with the extras XiaojiangDetailsActivity puts. */
    private static JiangDanDetailsActivity open(int sId, int billId, String title) {
        JiangDanDetailsActivity a = start(JiangDanDetailsActivity.class, new Intent().putExtra("sId", sId).putExtra("billId", billId).putExtra("cost", 0f));
        waitFor(() -> texts(a).contains(title));
        return a;
    }

    @Test
    public void textAndVideoBillsOfAJoinedTalkAndAskingInItsQA() throws Exception {
        token = signIn("13800000135");
        api("joinSpeak?sId=8003");
        musicService();
        JiangDanDetailsActivity text = open(8003, 8504, "蓝色的平静");
        assertTrue(texts(text).contains("蓝色常与平静联系在一起。"));
        text.findViewById(R.id.llyt_dayi).performClick();
        tapInDialog(R.id.tv_submit_btn);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_describe)).setText("浅蓝配什么");
        tapInDialog(R.id.tv_submit_btn);
        waitFor(() -> texts(text).contains("浅蓝配什么"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        JiangDanDetailsActivity video = open(8003, 8505, "看懂蓝色搭配");
        assertEquals(View.VISIBLE, video.findViewById(R.id.llyt_content_video).getVisibility());
        VideoView player = (VideoView) ((ViewGroup) video.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals(served("video1.txt"), shadowOf(player).getVideoPath());
        // the Q&A of one bill is not the other's
        assertFalse(texts(video).contains("浅蓝配什么"));
    }

    /** Hands the service the command the screen started it with, as Android does. */
    private static void deliver(MyServiceMusic service, String action) {
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(action, command.getStringExtra("action"));
        service.onStartCommand(command, 0, 1);
    }

    /** Signs a listener of talk 8001 in, with a voice clip the device can play; the service it plays through. */
    private MyServiceMusic joinedWithAPlayableVoice(String phone) throws Exception {
        token = signIn(phone);
        api("joinSpeak?sId=8001");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(served("clip2.wav")), new ShadowMediaPlayer.MediaInfo(8000, 0));
        return musicService();
    }

    @Test
    public void aVoiceBillPlaysThroughTheBoundServiceAndStops() throws Exception {
        MyServiceMusic service = joinedWithAPlayableVoice("13800000136");
        JiangDanDetailsActivity a = open(8001, 8502, "原则二：语音讲解");
        MyServiceMusic.Mybind music = (MyServiceMusic.Mybind) service.onBind(null);
        SeekBar bar = a.findViewById(R.id.sb_music);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        a.findViewById(R.id.iv_payer).performClick();
        deliver(service, "play");
        waitFor(music::isPlay);
        assertEquals(8, bar.getMax());
        // two seconds in, the screen's one-second ticker moves the bar without rewinding the clip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> bar.getProgress() >= 2);
        assertTrue(music.getMusicCurrentPosition() >= 2000);
        // a drag to second 5 seeks there, and the next tick shows the bar one step past it
        bar.setProgress(5);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, music.getMusicCurrentPosition());
        waitFor(() -> bar.getProgress() != 5);
        assertEquals(6, bar.getProgress());

        a.findViewById(R.id.iv_payer).performClick();
        deliver(service, "stop");
        assertFalse(music.isPlay());
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void theMusicServiceRestartedWithoutACommandStillPlaysAVoiceBill() throws Exception {
        MyServiceMusic service = joinedWithAPlayableVoice("13800000137");
        // Android starts a sticky service again with no intent after killing its process
        service.onStartCommand(null, 0, 1);
        JiangDanDetailsActivity a = open(8001, 8502, "原则二：语音讲解");
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        a.findViewById(R.id.iv_payer).performClick();
        deliver(service, "play");
        waitFor(((MyServiceMusic.Mybind) service.onBind(null))::isPlay);
    }
}
