/*
 * Shows one community article picked by the "id" intent extra: its body, its author, a summary of
 * its likes, and a list of replies. The presenter loads article details, like info and replies on
 * each resume and on pull-to-refresh, and again after each successful like or reply; the view
 * callbacks implemented here then draw the results. Voice articles play through a bound
 * MyServiceMusic. A ticker thread and a main-thread Handler move the seek bar once a second,
 * sharing isRun, current, duration and ticker. Other article types play in a GiraffePlayer.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.mvp.Service.MyServiceMusic;
import com.obrorex.app.mvp.adapter.ReplyCommunityItemAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.XiaoJiangReplyDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import tcking.github.com.giraffeplayer.GiraffePlayer;
import tcking.github.com.giraffeplayer.IjkVideoView;

/**
 * Implements the whole CommunityDetailsView, but the question, answer, community, experience,
 * friends, all-question, article-list, token and reply-comment-list callbacks do nothing here.
 * Only the article, like and reply callbacks do work.
 */
public class CommunityDetailOfArticleActivity extends BaseActivity<CommunityDetailsView,CommunityDetailsPresenter> implements CommunityDetailsView{

    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.llyt_zan_bg)
    LinearLayout llytZanBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.app_video_bottom_box)
    RelativeLayout appVideoBottomBox;
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_loading)
    ProgressBar appVideoLoading;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_status)
    LinearLayout appVideoStatus;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_title)
    TextView appVideoTitle;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;

    @BindView(R.id.llyt_content_text)
    LinearLayout llytContentText;
    @BindView(R.id.llyt_content_voice)
    LinearLayout llytContentVoice;
    @BindView(R.id.sb_music)
    SeekBar sbMusic;
    @BindView(R.id.llyt_img_content)
    LinearLayout llytImgContent;
    @BindView(R.id.iv_payer)
    ImageView ivPayer;
    @BindView(R.id.llyt_content_video)
    LinearLayout llytContentVideo;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.llyt_pinlu_btn)
    LinearLayout llytPinluBtn;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_san)
    TextView tvZanSan;
    @BindView(R.id.llyt_zan_btn)
    LinearLayout llytZanBtn;
    @BindView(R.id.iv_pinlu)
    ImageView ivPinlu;




    /**
     * Set only to 0 in this class and never advanced, so each reply request asks for page 0 with a
     * size of 100.
     */
    int pageNum;
    /**
     * The adapter is built from this object. listReplyOfDiscuss clears and refills it in place,
     * then notifies the adapter, so its contents are replaced on each load and never appended.
     */
    List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> list=new ArrayList<>();
    ReplyCommunityItemAdapter adapter;
    /**
     * A new dialog is made on each tap of the comment button. ReplyOfDiscuss dismisses the most
     * recent one once a reply has been posted.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Null until onServiceConnected runs. The play button checks it before asking the service
     * whether it is playing.
     */
    MyServiceMusic.Mybind mybind;
    ServiceConnection serviceConnection;
    /**
     * Turns the article's HTML content into styled text in getDetailOfArticle.
     */
    HtmlSpanner  htmlSpanner=new HtmlSpanner();
    /**
     * Runs and stops the ticker thread. It is set on play and cleared on stop, completion or
     * destroy.
     */
    volatile boolean isRun;
    /**
     * Holds the latest ticker thread. When a new play replaces it, the older thread sees ticker !=
     * this and leaves its loop.
     */
    volatile Thread ticker;
    /**
     * The URL last handed to the video player. Reloads of the same article from onResume, refresh
     * or reply callbacks then leave the video running and do not restart it.
     */
    String playedVideo;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_detail_of_article;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Sets up the reply list, the refresh, the item and like handlers and the comment dialog,
        // then binds the music service and builds the video player once per activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置智能测量模式
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new ReplyCommunityItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);



        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the same three things as onResume. The spinner is stopped in
                // listReplyOfDiscuss, so it stays up until the replies arrive. A missing "id"
                // extra falls back to 0.
                getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
                getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
                pageNum=0;
                getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0),pageNum,100);
            }
        });
        adapter.setOnReplayItemCallBack(new ReplyCommunityItemAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int discussId, boolean opt) {
                // The opt flag from the adapter is ignored; the presenter gets only the reply id.
                getPresenter().addCommentGood(discussId);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                {
                    Intent intent = new Intent(CommunityDetailOfArticleActivity.this, ReplyDetailActivity.class);
                    Bundle mbundle = new Bundle();
                    // Passes the tapped reply to ReplyDetailActivity as the "data" extra.
                    // putSerializable needs the item type to be Serializable for this to compile.
                    mbundle.putSerializable("data", adapter.getData().get(position));
                    intent.putExtras(mbundle);
                    CommunityDetailOfArticleActivity.this.startActivity(intent);
                }
            }

        });

        llytPinluBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog=new XiaoJiangReplyDialog(CommunityDetailOfArticleActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // Posts the typed text as a comment on this article. Success comes back
                        // through ReplyOfDiscuss, which closes the dialog and reloads.
                        getPresenter().addCommentOfArticle(getIntent().getIntExtra("id",0),content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });
        // BIND_AUTO_CREATE creates the service if needed. Play and stop are sent later as
        // startService commands with an "action" extra. The binder is used only for state queries,
        // seeking and the completion listener.
        Intent intent=new Intent(this, MyServiceMusic.class);
        serviceConnection=new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to MyServiceMusic.Mybind. Its reported duration becomes the
                // bar's first maximum; the play tap resets the maximum to the parsed duration in
                // seconds.
                mybind= (MyServiceMusic.Mybind) service;
                int max=mybind.getMusicDuration();
                sbMusic.setMax(max);
                sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only a drag seeks, and the ticker counts on from the dragged second;
                        // the bar counts seconds and the player milliseconds.
                        if (fromUser) {
                            current=progress;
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

        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);


        // Made once here. onPause, onResume, onConfigurationChanged, onBackPressed and onDestroy
        // pass their events on to it.
        player=new GiraffePlayer(this);
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                // Only a toast is shown on completion and on error; the playedVideo check still
                // stops the same URL from restarting on reload.
                Toast.makeText(getApplicationContext(), "视频播放完成", Toast.LENGTH_SHORT).show();
            }
        }).onInfo(new GiraffePlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what){
                }
            }
        }).onError(new GiraffePlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "视频播放出错", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * duration holds seconds, with 60 as the fallback. current counts elapsed ticks and is reset
     * when playback starts, or when article details load while not playing.
     */
    int duration=60;
    int current=0;
    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // The null checks in the lifecycle methods let them run safely when the player has not
            // been built.
            player.onPause();
        }
    }
    GiraffePlayer player;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            // The player is given the new configuration, for example an orientation change.
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs only when there is no player or when the player's
        // onBackPressed returns false.
        if(player ==null || !player.onBackPressed()){
            super.onBackPressed();
        }
    }

    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return to this screen, for example from
        // ReplyDetailActivity, so counts and replies reflect changes made there. pageNum is always
        // 0 at this point.
        getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0),pageNum,100);
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {
        // After the article's own like is toggled, the like summary and replies are reloaded, but
        // not the article details.
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {
        // Stops the refresh spinner started by pull-to-refresh; it does nothing if no refresh was
        // running.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {
        // Dismisses the dialog made by the latest tap of the comment button, then reloads article,
        // likes and replies.
        xiaoJiangReplyDialog.dismiss();
        getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void discussReplyGiveGood(Boolean data) {
        // The same full reload as ReplyOfDiscuss, with no dialog to close.
        getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {
        // The same full reload as ReplyOfDiscuss, with no dialog to close.
        getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {
        // The like row is hidden when nobody has liked the article.
        llytZanBg.setVisibility(data.total>0?View.VISIBLE:View.GONE);

        // Joins the names in top10 with "、" and adds the count. For example top10 ["A","B"] with
        // total 5 gives "A、B等5人觉得赞": the separator follows A only, since B has i == size-1. An
        // empty top10 leaves just the "等N人觉得赞" part.
        StringBuffer stringBuffer=new StringBuffer();
        for (int i = 0; i <data.top10.size() ; i++) {
                stringBuffer.append(data.top10.get(i));
                if (i!=data.top10.size()-1)
                    stringBuffer.append("、");
        }
        stringBuffer.append("等"+data.total+"人觉得赞");
        tvZanSan.setText(stringBuffer.toString());
        ivZan.setImageResource(data.isGiveGood?R.mipmap.zan_sel:R.mipmap.common_zan);
        // The listener is replaced on each load and captures this result. A tap therefore sends
        // the opposite of the like state that was last loaded.
        llytZanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().discussGiveGood(getIntent().getIntExtra("id",0),!data.isGiveGood);
            }
        });


        // Either this callback or getDetailOfArticle may arrive first. The isShowing check lets
        // whichever comes second skip the dismiss.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {
        // The same full reload as ReplyOfDiscuss, with no dialog to close.
        getPresenter().getDetailOfArticle(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }

    @Override
    public void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult data) {

    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    /**
     * 1为文字,2为语音，其余为视频
     */
    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {
        tvTitle.setText(data.title+"");
        try {
            // Any exception while rendering the HTML shows a toast, and the raw content is shown
            // as plain text instead.
            tvContent.setText(htmlSpanner.fromHtml(data.content+""));
        } catch (Exception e) {
          ToastUtils.showToast("内容无法正确显示");
            tvContent.setText(data.content+"");
        }

        tvName.setText(data.nickname+"");
        tvTime.setText(data.subTime+"");
        // The author's avatar is scaled to 30dp square and centre-cropped before it is shown.
        Picasso.with(this).load(data.headImg)
                .resize(ScreenUtil.dip2px(30), ScreenUtil.dip2px(30)).centerCrop()
                .into(ivHeadImg);
        if(progressHUD.isShowing()){
            progressHUD.dismiss();
        }


        if (data.type==1){
            llytTop.setVisibility(View.VISIBLE);
            llytContentText.setVisibility(View.VISIBLE);
            llytContentVoice.setVisibility(View.GONE);
            llytContentVideo.setVisibility(View.GONE);

            // For text articles the styled text set above is overwritten with the raw content
            // string.
            tvContent.setText(data.content);
        }else if (data.type==2){
            llytTop.setVisibility(View.VISIBLE);
            llytContentText.setVisibility(View.GONE);
            llytContentVoice.setVisibility(View.VISIBLE);
            llytContentVideo.setVisibility(View.GONE);

            // The duration text is split on two single quotes and the first piece is read as
            // seconds. For example "45''" gives ["45"] and then 45. Text that is not a number,
            // such as "abc", throws inside the try and leaves the fallback of 60.
            String [] strings=data.duration.split("''");
            duration=60;
            // While audio is playing, a reload from onResume or a reply callback keeps the count
            // going so the bar does not jump back to 0.
            if (!isRun) current=0;
            try {
                duration=Integer.parseInt(strings[0].trim());
            } catch (Exception e) {
               e.printStackTrace();
            }
            Log.e("duration",duration+"");
            ivPayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap plays when the service is bound and idle. Otherwise it takes the stop
                    // branch, which includes taps made before the service connects.
                    if (mybind!=null&&!mybind.isPlay()){
                        // The listener is set before playback starts. On completion it puts back
                        // the play icon, clears isRun so the ticker ends, and resets the bar to 0
                        // out of 100.
                        mybind.setOnMusicListener(new MyServiceMusic.OnMusicListener() {
                            @Override
                            public void onCompletion() {
                                ToastUtils.showToast("onCompletion");
                                ivPayer.setImageResource(R.mipmap.icon_bofang);
                                isRun=false;
                                sbMusic.setMax(100);
                                sbMusic.setProgress(0);
                            }

                            @Override
                            public void Exception() {
                                ToastUtils.showToast("播放错误");
                            }
                        });
                        Intent intent=new Intent(CommunityDetailOfArticleActivity.this, MyServiceMusic.class);
                        intent.putExtra("action","play");
                        // The article's voice field is the audio source handed to the service with
                        // the "play" action.
                        intent.putExtra("voice",data.voice);
                        startService(intent);
                        ivPayer.setImageResource(R.mipmap.icon_zhanting);

                        // The bar is measured in seconds so that each tick moves it one step. With
                        // duration 45, the bar is full after 45 ticks.
                        sbMusic.setMax(duration);

                        // current is reset and isRun is set before the thread starts, so the loop
                        // condition holds on its first check.
                        current=0;
                        isRun=true;
                        // The ticker thread adds one to current about once per second, but only
                        // while the service reports it is prepared. It exits on the first loop
                        // after isRun is cleared by the stop branch, onCompletion or onDestroy,
                        // or after a newer ticker replaces it.
                        ticker=new Thread(){
                            @Override
                            public void run() {
                                // The ticker==this test stops an older thread as soon as a newer
                                // play has replaced it, even while isRun stays true.
                                while (isRun&&ticker==this){
                                    if (mybind!=null&&mybind.isPrepare()){
                                        current=current+1;
                                        // The message's what carries the count only for logging;
                                        // handleMessage reads the field current itself.
                                        handler.sendMessage(handler.obtainMessage(current));
                                    }
                                    try {
                                        sleep(1000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        };
                        ticker.start();

                    }else {
                        Intent intent=new Intent(CommunityDetailOfArticleActivity.this, MyServiceMusic.class);
                        intent.putExtra("action","stop");
                        // The "stop" command goes to the service. Clearing isRun ends the ticker
                        // within about a second, and the bar goes back to 0 out of 100.
                        startService(intent);
                        ivPayer.setImageResource(R.mipmap.icon_bofang);
                        isRun=false;
                        sbMusic.setMax(100);
                        sbMusic.setProgress(0);
                    }
                }
            });

        }else {
            llytTop.setVisibility(View.GONE);
            llytContentText.setVisibility(View.GONE);
            llytContentVoice.setVisibility(View.GONE);
            llytContentVideo.setVisibility(View.VISIBLE);

            // Video articles also take their URL from the voice field. The URL is played only when
            // it differs from the last one played, so repeated detail loads do not restart it.
            if (playedVideo==null||!playedVideo.equals(data.voice)) {
                player.play(data.voice);
                playedVideo=data.voice;
            }
            player.setTitle(data.title);
        }

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {

    }

    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {

    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {

    }
    /**
     * Built with no Looper while the activity is being constructed, so it uses the constructing
     * thread's Looper. setProgress therefore runs there and not on the ticker thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("handler",msg.what+"");
           sbMusic.setProgress(current);
        }
    };
    @Override
    protected void onDestroy() {
        // Tells the service to stop playback and clears isRun so the ticker ends. It then releases
        // the player and unbinds before the activity is torn down.
        Intent intent=new Intent(CommunityDetailOfArticleActivity.this, MyServiceMusic.class);
        intent.putExtra("action","stop");
        startService(intent);
        isRun=false;
        if (player!=null)
            player.onDestroy();
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
