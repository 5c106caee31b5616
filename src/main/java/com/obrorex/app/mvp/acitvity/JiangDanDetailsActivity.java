/*
 * Shows the detail page for one item, identified by the "sId" and "billId" intent extras, plus a
 * list of comments below it. initViews asks the presenter for the item and the comments, and the
 * presenter answers through the view callbacks such as billInfo and circleList. billInfo picks
 * text, voice or video layout by the item's type. Voice plays through a bound music service, and a
 * background ticker thread moves a seek bar once a second by posting to a main-thread Handler.
 * Video plays in a GiraffePlayer, which receives this activity's lifecycle events. The voice state
 * fields (mybind, isRun, ticker, current) are shared by the play button, the service callbacks,
 * the ticker thread and onDestroy.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.billInfoResponse;
import com.obrorex.app.bean.billListResponse;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.bean.giveFirendsResponse;
import com.obrorex.app.bean.speakInfoResponse;
import com.obrorex.app.mvp.Service.MyServiceMusic;
import com.obrorex.app.mvp.adapter.CircleListAdapter;
import com.obrorex.app.mvp.presenter.XiaojiangDetailsPresenter;
import com.obrorex.app.mvp.view.XiaojiangDetailsView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.GiveSmallTalkDialog;
import com.obrorex.app.widget.XiaoJiangReplyDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer.GiraffePlayer;
import tcking.github.com.giraffeplayer.IjkVideoView;

public class JiangDanDetailsActivity extends BaseActivity<XiaojiangDetailsView, XiaojiangDetailsPresenter> implements XiaojiangDetailsView {


    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    /**
     * Built in initViews around circleList, which stays the same list object so later refills can
     * just notify the adapter.
     */
    CircleListAdapter circleListAdapter;
    /**
     * Never reassigned; circleList() clears and refills this instance in place.
     */
    List<circleListResponse.circleListItem> circleList = new ArrayList<>();
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_payer)
    ImageView ivPayer;
    @BindView(R.id.sb_music)
    SeekBar sbMusic;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.llyt_content_text)
    LinearLayout llytContentText;
    @BindView(R.id.llyt_content_voice)
    LinearLayout llytContentVoice;
    @BindView(R.id.llyt_content_video)
    LinearLayout llytContentVideo;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.llyt_dayi)
    LinearLayout llytDayi;
    @BindView(R.id.llyt_give)
    LinearLayout llytGive;

    /**
     * Created anew on each tap of the question button; addComment dismisses it, so a comment
     * result is only expected after that tap.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.app_video_title)
    TextView appVideoTitle;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_bottom_box)
    RelativeLayout appVideoBottomBox;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_status)
    LinearLayout appVideoStatus;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_loading)
    ProgressBar appVideoLoading;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;

    /**
     * Created in initViews; the lifecycle overrides below null-check it and pass pause, resume,
     * configuration, back and destroy events on to it.
     */
    GiraffePlayer player;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jiangdan_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Sets up the comment list, starts both presenter requests, binds the music service and
     * prepares the video player and the two dialog buttons. Missing intent ids default to 0.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // The list sits inside another scrolling parent, so its own nested scrolling is turned
        // off.
        hudongRecycler.setNestedScrollingEnabled(false);

        circleListAdapter = new CircleListAdapter(this, circleList);
        hudongRecycler.setAdapter(circleListAdapter);

        getPresenter().billInfo(getIntent().getIntExtra("sId",0),getIntent().getIntExtra("billId",0));
        getPresenter().circleList(getIntent().getIntExtra("sId",0),getIntent().getIntExtra("billId",0));

        Intent intent = new Intent(this, MyServiceMusic.class);
         // Stored in a field because onDestroy must pass the same connection object to
         // unbindService.
         serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mybind = (MyServiceMusic.Mybind) service;
                int max = mybind.getMusicDuration();
                // Sets an initial max from the service; the voice play button later replaces it
                // with the parsed duration in seconds, and stopping resets it to 100.
                sbMusic.setMax(max);
                sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek; programmatic setProgress calls from the handler
                        // also fire this callback and must not seek.
                        if (fromUser) {
                            current = progress;
                            // Keeps the ticker counting from the dragged spot, then scales by 1000
                            // for the service, so dragging to 5 seeks to 5000.
                            mybind.seekTo(progress * 1000);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        player = new GiraffePlayer(this);
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "视频播放完成", Toast.LENGTH_SHORT).show();
            }
        }).onInfo(new GiraffePlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Has only a default branch, so every info event is ignored.
                switch (what) {
                    default:
                        break;
                }
            }
        }).onError(new GiraffePlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "视频播放出错", Toast.LENGTH_SHORT).show();
            }
        });


        //答疑
        llytDayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(JiangDanDetailsActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {

                        // Sends the typed text with the same sId and billId used to load the page;
                        // the reply arrives in addComment.
                        getPresenter().addCommentJiangDan(getIntent().getIntExtra("sId",0), content, getIntent().getIntExtra("billId",0));
                    }
                });
                xiaoJiangReplyDialog.show();

            }
        });

        llytGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "cost" extra defaults to 0 when absent.
                GiveSmallTalkDialog dialog = new GiveSmallTalkDialog(JiangDanDetailsActivity.this,getIntent().getFloatExtra("cost",0));
                dialog.setOnChangeBookStyle(new GiveSmallTalkDialog.OnChangeBookStyle() {
                    @Override
                    public void changeTextViewSize(int number) {
                        // The dialog is dismissed before the request; the result arrives in
                        // giveFirends.
                        dialog.dismiss();
                        getPresenter().giveFirends(getIntent().getIntExtra("sId",0),number);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public XiaojiangDetailsPresenter createPresenter() {
        return new XiaojiangDetailsPresenter(getApp());
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when there is no player or the player does not handle
        // the back press itself.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void speakInfoDetail(speakInfoResponse.speakInfoResult data) {

    }

    /**
     * Chooses the layout by data.type: 1 shows text, 2 shows the voice player, and any other value
     * shows video. Only the voice branch installs a play-button handler.
     */
    @Override
    public void billInfo(billInfoResponse.billInfoResult data) {
        tvNickname.setText(data.nickname + "");
        tvTitle.setText(data.title);
        if (data.type == 1) {//图文
            llytTop.setVisibility(View.VISIBLE);
            llytContentText.setVisibility(View.VISIBLE);
            llytContentVoice.setVisibility(View.GONE);
            llytContentVideo.setVisibility(View.GONE);
            tvContent.setText(data.content);
        } else if (data.type == 2) {//语音
            llytTop.setVisibility(View.VISIBLE);
            llytContentText.setVisibility(View.GONE);
            llytContentVoice.setVisibility(View.VISIBLE);
            llytContentVideo.setVisibility(View.GONE);
            // Duration text is split on two apostrophes, so "45''" gives 45. If the number does
            // not parse, duration keeps the 60 set just below.
            String[] strings = data.duration.split("''");
            duration = 60;
            // Reset so a reloaded item starts the seek bar from zero.
            current = 0;
            try {
                 duration = Integer.parseInt(strings[0].trim());
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("duration",""+duration);

            ivPayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null binding (service not yet connected) takes the stop branch too, so a
                    // tap before connection only resets the button and bar.
                    if (mybind == null || mybind.isPlay()) {
                        Intent intent1 = new Intent(JiangDanDetailsActivity.this, MyServiceMusic.class);
                        intent1.putExtra("action", "stop");
                        startService(intent1);
                        ivPayer.setImageResource(R.mipmap.icon_bofang);
                        // Setting isRun false lets any running ticker leave its loop.
                        isRun = false;
                        sbMusic.setMax(100);
                        sbMusic.setProgress(0);
                    } else {
                        // Registered on each play tap, so completion resets the same UI the stop
                        // branch does.
                        mybind.setOnMusicListener(new MyServiceMusic.OnMusicListener() {
                            @Override
                            public void onCompletion() {
                                ToastUtils.showToast("onCompletion");
                                ivPayer.setImageResource(R.mipmap.icon_bofang);
                                isRun = false;
                                sbMusic.setMax(100);
                                sbMusic.setProgress(0);
                            }

                            @Override
                            public void Exception() {
                                ToastUtils.showToast("播放错误");
                            }
                        });

                        Intent intent1 = new Intent(JiangDanDetailsActivity.this, MyServiceMusic.class);
                        intent1.putExtra("action", "play");
                        // The item's media address is in data.voice for both voice and video
                        // types.
                        intent1.putExtra("voice", data.voice);
                        startService(intent1);
                        ivPayer.setImageResource(R.mipmap.icon_zhanting);
                        sbMusic.setMax(duration);

                        // Playback always restarts from zero here; any earlier seek position is
                        // dropped.
                        current = 0;
                        isRun = true;
                        // A new thread per play tap. Storing it in the volatile ticker field lets
                        // an older thread see it has been replaced and stop.
                        ticker = new Thread() {
                            @Override
                            public void run() {
                                // The loop ends when isRun is set false by the stop branch,
                                // onCompletion or onDestroy, or when a newer ticker replaces this
                                // one, after at most one more one-second sleep.
                                while (isRun && ticker == this) {
                                    // Counts only while the service reports it is prepared, so
                                    // loading time does not move the bar; three prepared ticks
                                    // give current 3.
                                    if (mybind != null && mybind.isPrepare()) {
                                        current++;
                                        handler.sendMessage(handler.obtainMessage(current));
                                    }
                                    try {
                                        Thread.sleep(1000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        };
                        ticker.start();

                    }

                }
            });
        } else {//视频
            // Covers every type other than 1 and 2.
            llytTop.setVisibility(View.GONE);
            llytContentText.setVisibility(View.GONE);
            llytContentVoice.setVisibility(View.GONE);
            llytContentVideo.setVisibility(View.VISIBLE);
            // Plays data.voice in the embedded video player.
            player.play(data.voice);
            player.setTitle(data.title);
        }
    }
    //用于存储当前播放时间
    int duration = 60;
    /**
     * Seconds elapsed in voice playback. The ticker thread and the seek listener write it, and the
     * handler reads it.
     */
    int current = 0;
    ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected runs; the play button treats null as not playing.
     */
    MyServiceMusic.Mybind mybind;
    /**
     * Volatile so the ticker thread sees the false written on the main thread by stop, completion
     * or onDestroy.
     */
    volatile boolean isRun;
    volatile Thread ticker;

    /**
     * Created while the activity is built on the main thread, so messages run there and may touch
     * the seek bar. It reads the current field rather than msg.what, so a late message shows the
     * latest count.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("handler", "" + msg.what);
            sbMusic.setProgress(current);
        }
    };

    /**
     * Stops the voice service and ticker before the player is destroyed and the service unbound,
     * so no audio or ticks outlast the page.
     */
    @Override
    protected void onDestroy() {
        Intent intent = new Intent(this, MyServiceMusic.class);
        intent.putExtra("action", "stop");
        startService(intent);
        isRun = false;
        if (player != null) {
            player.onDestroy();
        }
        // Uses the connection saved in initViews; it must be the same object passed to
        // bindService.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void billList(billListResponse.billListResult data) {

    }

    /**
     * A null result leaves the current list as it is.
     */
    @Override
    public void circleList(circleListResponse.circleListResult data) {
        if (data != null) {
            circleList.clear();
            // Copies the new items into the list the adapter was given, then redraws all rows.
            circleList.addAll(data.data);
            circleListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows success or a top-up message, then reloads the summary, bill list and comments using
     * only sId in every case.
     */
    @Override
    public void joinSpeak(Boolean data) {
        if (data){
            ToastUtils.showToast("参加成功");
        }else {
            ToastUtils.showToast("参加失败，请充值");
        }
        getPresenter().speakInfoDetail(getIntent().getIntExtra("sId",0));
        getPresenter().billList( getIntent().getIntExtra("sId",0));
        getPresenter().circleList(getIntent().getIntExtra("sId",0));
    }

    /**
     * A non-empty msg is shown as a toast and nothing is shared. Otherwise a gift page built from
     * sId and data.giveId is shared to WeChat, with the result reported by shareListener.
     */
    @Override
    public void giveFirends(giveFirendsResponse.giveFirendsResult data) {
        if (!TextUtils.isEmpty(data.msg)){
            ToastUtils.showToast(""+data.msg);
        }else {
            UMImage image = new UMImage(this, data.headImg);//网络图片

            UMWeb web = new UMWeb("http://gift-share.example/damweishares/speak/salon/gift.html?speakId=" + getIntent().getIntExtra("sId",0) + "&giveId=" + data.giveId);
            web.setTitle("您的好友为您买单，请您免费听");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(data.title);//描述


            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Any presenter error closes the page after showing its message.
     */
    @Override
    public void showErro(String msg) {
        ToastUtils.showToast(msg);
        finish();
    }

    /**
     * Reloads the comment list whether or not posting succeeded; only success shows a toast.
     */
    @Override
    public void addComment(Boolean data) {
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().circleList(getIntent().getIntExtra("sId",0),getIntent().getIntExtra("billId",0));
    }


    /**
     * Reports the share result from giveFirends as toasts; starting a share does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(JiangDanDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(JiangDanDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(JiangDanDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields to this activity's inflated views; until then they are
        // null.
        ButterKnife.bind(this);
    }

}
