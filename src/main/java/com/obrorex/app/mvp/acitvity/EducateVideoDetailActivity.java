/*
 * Shows one educational video and the other videos around it. initViews builds the video list, the
 * reply bottom sheet, the share sheet and the GiraffePlayer, then asks the presenter for the
 * detail, the list and the replies. The presenter answers through the EducateVideoDetailView
 * callbacks below, which refill the shared lists, replay or keep the stream, and rebind the like
 * and share buttons. The id field is state that every request shares, so choosing another item
 * retargets likes, replies and shares. Sending a reply runs dialog → getUploadToken → QiniuToken →
 * videoReply → VideoReply, which closes the dialog and reloads the replies.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoReplyDetailResponse;
import com.obrorex.app.mvp.adapter.ReplyVideoItemAdapter;
import com.obrorex.app.mvp.adapter.VideoListAdapter;
import com.obrorex.app.mvp.presenter.EducateVideoDetailPersenter;
import com.obrorex.app.mvp.view.EducateVideoDetailView;
import com.obrorex.app.widget.ReplyOfVideoDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer.GiraffePlayer;
import tcking.github.com.giraffeplayer.IjkVideoView;

/**
 * View side of an MVP pair: createPresenter builds the presenter, and the presenter's results
 * arrive through the overridden view methods.
 */
public class EducateVideoDetailActivity extends BaseActivity<EducateVideoDetailView, EducateVideoDetailPersenter> implements EducateVideoDetailView {
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Backs VideoListAdapter; listVideo refills this same instance in place, so the adapter sees
     * the new rows without being rebuilt.
     */
    List<ListVideoResponse.ListVideoItem> list = new ArrayList<>();
    /**
     * Backs ReplyVideoItemAdapter and is refilled in place by ListVideoReply, the same way as
     * list.
     */
    List<ListVideoReplyResponse.ListVideoReplyItem> listVideoItems = new ArrayList<>();
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    VideoListAdapter adapter;
    GiraffePlayer player;
    /**
     * Url last given to the player; videoDetail compares against it to decide whether to start
     * playback again.
     */
    String playedVideo;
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
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.llyt_zan)
    LinearLayout llytZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.llyt_share)
    LinearLayout llytShare;
    /**
     * Id of the video on screen, read from the "id" intent extra, which is 0 when the extra is
     * absent. Every detail, like, reply and share call reads this field at call time.
     */
    int id;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.tv_guankan)
    TextView tvGuankan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    ReplyVideoItemAdapter replyVideoItemAdapter;
    @BindView(R.id.llyt_huifu)
    LinearLayout llytHuifu;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    /**
     * Inflated once in initViews; its WeChat buttons get new listeners in each videoDetail call so
     * they share the latest title, image and subtitle.
     */
    View ShareView;
    View customView;
    TextView ivHuifu;
    /**
     * Rebuilt on each tap of the reply button; QiniuToken and VideoReply both read whichever
     * dialog was created last.
     */
    ReplyOfVideoDialog replyOfDiscussDialog;

    /**
     * Gates videos whose chargeType is not 1; as a field it starts as false.
     */
    boolean isVip;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // With no extra, the screen requests id 0.
        id = getIntent().getIntExtra("id", 0);

        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(contentLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoListAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, final int position) {
                EducateVideoDetailActivity.this.adapter.setOnItemClickListener(new OnItemClickAdapter() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(EducateVideoDetailActivity.this, EducateVideoDetailActivity.class);
                        intent.putExtra("id", adapter.getData().get(position).id);
                        startActivity(intent);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // chargeType 1 plays for everyone, other types only when isVip is set.
                // Reassigning the id field retargets this screen, so later like, reply and
                // share calls use the new video; its comments are loaded with it.
                if (adapter.getData().get(position).chargeType == 1) {
                    id = adapter.getData().get(position).id;
                    getPresenter().videoDetail(id);
                    getPresenter().listVideoReply(id, 0, 100);
                } else {
                    if (isVip) {
                        id = adapter.getData().get(position).id;
                        getPresenter().videoDetail(id);
                        getPresenter().listVideoReply(id, 0, 100);
                    } else {
                        Intent intent = new Intent(EducateVideoDetailActivity.this, VipSeeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        bottomSheetLayout.setPeekOnDismiss(true);
        // Inflated against bottomSheetLayout for layout params but not attached; showWithSheetView
        // attaches it when the reply row is tapped.
        customView = LayoutInflater.from(this).inflate(R.layout.bottom_comment_list, bottomSheetLayout, false);
        final RecyclerView mBottom_lv;
        mBottom_lv = (RecyclerView) customView.findViewById(R.id.list);
        ivHuifu = (TextView) customView.findViewById(R.id.tv_huifu);
        mBottom_lv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBottom_lv.setLayoutManager(linearLayoutManager);
        mBottom_lv.setItemAnimator(new DefaultItemAnimator());
        replyVideoItemAdapter = new ReplyVideoItemAdapter(this, listVideoItems);
        mBottom_lv.setAdapter(replyVideoItemAdapter);

        // Liking a reply goes to the presenter; videoReplyGiveGood then reloads the whole reply
        // list rather than patching the row.
        replyVideoItemAdapter.setOnReplayItemCallBack(new ReplyVideoItemAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                getPresenter().videoReplyGiveGood(id, opt);
            }
        });
        ivHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog per tap, so earlier text and picked images are not carried over.
                replyOfDiscussDialog = new ReplyOfVideoDialog(EducateVideoDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfVideoDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss() {
                        // Sending starts by fetching an upload token; the text is posted only
                        // later, in QiniuToken.
                        getPresenter().getUploadToken();
                    }
                });
                replyOfDiscussDialog.show();

            }
        });


        // Must exist before the first videoDetail result arrives, because videoDetail calls
        // ShareView.findViewById without a check.
        ShareView = LayoutInflater.from(EducateVideoDetailActivity.this).inflate(R.layout.bottom_share_layout, bottomSheetLayout, false);
        // Detail and list are requested with the same 0, 100 arguments that the refresh listener
        // and the reply reloads use.
        getPresenter().videoDetail(id);
        getPresenter().listVideo(0, 100);

        // Pull to refresh reloads the detail and the list but not the replies; the spinner is
        // cleared only in videoDetail, so a failed detail call leaves it spinning.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().videoDetail(id);
                getPresenter().listVideo(0, 100);
            }
        });
        getPresenter().listVideoReply(id, 0, 100);
        llytHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same customView is shown on every tap, so replies loaded in the background
                // are already in it.
                bottomSheetLayout.showWithSheetView(customView);

            }
        });

        llytShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetLayout.showWithSheetView(ShareView);
            }
        });
         /* 播放 */
        player = new GiraffePlayer(this);
        // On completion or error the player only shows a toast; onInfo matches no code, so every
        // info event is ignored.
        player
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "视频播放完成", Toast.LENGTH_SHORT).show();
                    }
                })
                .onInfo(new GiraffePlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {
                        switch (what) {
                            default:
                                break;
                        }

                    }
                })
                .onError(new GiraffePlayer.OnErrorListener() {
                    @Override
                    public void onError(int what, int extra) {
                        Toast.makeText(getApplicationContext(), "视频播放出错", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void QiniuToken(String data) {
        // Posts the text only when the dialog has no picked images; the token in data is not used
        // on this path. If images are present, nothing is sent from here.
        if (replyOfDiscussDialog.getProductBanners().size() == 0) {
            getPresenter().videoReply(id, replyOfDiscussDialog.getEdDescribe().getText().toString());
        }
    }

    @Override
    @NonNull
    public EducateVideoDetailPersenter createPresenter() {
        return new EducateVideoDetailPersenter(getApp());
    }

    @Override
    public void videoDetail(final VideoDetailResponse.VideoDetailResult data) {
        //详情
        tvVideoTitle.setText("" + data.title);
        tvSubtitle.setText("" + data.subtitle);
        // Local copies that the like tap changes at once; each later videoDetail call overwrites
        // them with the server's values.
        goodNum = data.goodNum;
        isGiveGood = data.isGiveGood;
        // Ends a pull to refresh started in initViews; this is the only place the spinner is
        // switched off.
        swipeRefreshWidget.setRefreshing(false);

        tvPinglun.setText("" + data.replyNum);
        tvDianzan.setText("" + data.goodNum);
        tvGuankan.setText("" + data.playNum);
        ivZan.setImageResource(data.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);

        // An empty url, or the url already playing (a pull or a like reloads the detail), leaves
        // the current playback untouched, but the title is still updated.
        if (!TextUtils.isEmpty(data.url) && !data.url.equals(playedVideo)) {
            player.play(data.url);
            playedVideo = data.url;
        }
        player.setTitle(data.title);

        llytZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().videoGiveGood(id, !data.isGiveGood);
            }
        });

        // Replaces the listener set just above. It sends the opposite of the server flag from this
        // detail, then updates the UI before any reply: with goodNum 5 and isGiveGood false, it
        // shows 6 and the selected icon and sets the flag to true. VideoGiveGood then reloads the
        // detail, and that reload rebinds this listener with fresh data.
        llytZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().videoGiveGood(id, !data.isGiveGood);
                goodNum = goodNum + (isGiveGood ? -1 : 1);
                tvDianzan.setText("" + goodNum);
                ivZan.setImageResource(isGiveGood ? R.mipmap.common_zan : R.mipmap.zan_sel);
                isGiveGood = !isGiveGood;
            }
        });

        // Shares a web page to WeChat, with the page built from the current id, the title, the
        // subtitle and data.img as thumbnail. shareListener reports the outcome.
        ShareView.findViewById(R.id.llyt_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(EducateVideoDetailActivity.this, data.img);
                UMWeb web = new UMWeb("http://video-share.example/shares/share-video.html?id=" + id);
                web.setTitle(data.title);
                web.setThumb(image);
                web.setDescription(data.subtitle);
                new ShareAction(EducateVideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
            }
        });

        // Same page as the WeChat button, sent to WeChat Moments instead.
        ShareView.findViewById(R.id.llyt_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(EducateVideoDetailActivity.this, data.img);
                UMWeb web = new UMWeb("http://video-share.example/shares/share-video.html?id=" + id);
                web.setTitle(data.title);
                web.setThumb(image);
                web.setDescription(data.subtitle);
                new ShareAction(EducateVideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
            }
        });
    }


    @Override
    public void VideoGiveGood(Boolean data) {
        // Reloads the detail after a like, so the count and icon come from the server and the like
        // listener is rebound.
        getPresenter().videoDetail(id);
    }

    @Override
    public void videoReplyGiveGood(Boolean data) {
        // Reloads the replies for the current id so the liked reply shows its new state.
        getPresenter().listVideoReply(id, 0, 100);
    }

    @Override
    public void VideoPlay(Boolean data) {

    }

    @Override
    public void VideoReply(Boolean data) {
        // Closes the dialog that started the send, then reloads the replies so the new one
        // appears.
        replyOfDiscussDialog.dismiss();
        getPresenter().listVideoReply(id, 0, 100);
    }

    @Override
    public void VideoReplyComment(Boolean data) {

    }

    @Override
    public void ListVideoReplyComment(Boolean data) {

    }

    @Override
    public void ListVideoReply(ListVideoReplyResponse.ListVideoReplyResult data) {
        // Clears and refills the list the adapter already holds; assigning a new list would leave
        // the adapter on the old one.
        listVideoItems.clear();
        listVideoItems.addAll(data.data);
        replyVideoItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void listVideo(ListVideoResponse.ListVideoResult data) {
        //列表
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void VideoReplyDetail(VideoReplyDetailResponse.VideoReplyDetailResult data) {

    }

    /**
     * Toasts the outcome of a share; onStart does nothing. onError puts the throwable's message
     * into the text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(EducateVideoDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(EducateVideoDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(EducateVideoDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shared between videoDetail, which sets them, and the like listener, which flips them
     * locally.
     */
    int goodNum;
    boolean isGiveGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields marked @BindView stay null until this bind.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle events reach the player only when it exists, since it is created in initViews.
        if (null != player) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != player) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.onDestroy();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards rotation to the player so it can adjust its layout.
        if (null != player) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        if (null == player) {
            super.onBackPressed();
            return;
        }
        // The player gets the back press first; the activity handles it only when the player
        // returns false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
