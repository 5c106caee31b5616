/*
 * Plays one video and shows its counters, a list of other videos and, in a bottom sheet, the
 * replies to it, each piece filled by a VideoDetailPersenter callback. The field id names the
 * current video and is shared by the like button, the reply flow, the refresh and the reply list,
 * so tapping an item in the video list switches all of them in place. initViews builds the
 * adapters, the bottom sheet views and the GiraffePlayer that the callbacks and lifecycle methods
 * use. Posting a reply runs in this order: dialog, upload token, reply request, then a reload of
 * the reply list.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoReplyDetailResponse;
import com.obrorex.app.mvp.adapter.ReplyVideoItemAdapter;
import com.obrorex.app.mvp.adapter.VideoDapeiListAdapter;
import com.obrorex.app.mvp.presenter.VideoDetailPersenter;
import com.obrorex.app.mvp.view.VideoDetailView;
import com.obrorex.app.widget.ReplyOfVideoDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer.GiraffePlayer;
import tcking.github.com.giraffeplayer.IjkVideoView;

public class VideoDetailActivity extends BaseActivity<VideoDetailView, VideoDetailPersenter> implements VideoDetailView {
    /**
     * id starts from the launching intent's "id" extra; goodNum mirrors the shown like count and
     * is changed locally on each like tap.
     */
    int id,pageNum,pageSize,goodNum;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.tv_guankan)
    TextView tvGuankan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.llyt_zan)
    LinearLayout llytZan;
    @BindView(R.id.llyt_huifu)
    LinearLayout llytHuifu;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.llyt_share)
    LinearLayout llytShare;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    List<ListVideoResponse.ListVideoItem> list=new ArrayList<>();
    VideoDapeiListAdapter adapter;
    /**
     * Reply sheet content, inflated once in initViews and shown again on every tap of llytHuifu.
     */
    View customView;
    TextView ivHuifu;
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_status)
    LinearLayout appVideoStatus;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_title)
    TextView appVideoTitle;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_bottom_box)
    RelativeLayout appVideoBottomBox;
    @BindView(R.id.app_video_loading)
    ProgressBar appVideoLoading;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Share sheet content, also inflated once and reused on every tap of llytShare.
     */
    View ShareView;
    ReplyVideoItemAdapter replyVideoItemAdapter;
    /**
     * Whether the user has liked the current video; it comes from videoDetail and is flipped on
     * each like tap.
     */
    boolean isGiveGood;
    List<ListVideoReplyResponse.ListVideoReplyItem> listVideoItems=new ArrayList<>();
    ReplyOfVideoDialog replyOfDiscussDialog;
    boolean isVip;
    GiraffePlayer player;
    /**
     * URL last handed to player.play, null until the first detail arrives; it lets videoDetail
     * tell a reload of the same video from a new one.
     */
    String playedVideo;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Without the extra, id is 0 and that value is sent to every request below.
        id=getIntent().getIntExtra("id",0);

        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager1);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new VideoDapeiListAdapter(this,list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                //免费视频或会员直接在本页加载详情，否则跳转会员页
                if(adapter.getData().get(position).chargeType==1){
                    // Switching in place changes id and reloads the detail and the replies, but
                    // not the video list. The reply request uses the current pageNum and pageSize,
                    // which initViews leaves at 0 and 100.
                    id=adapter.getData().get(position).id;
                    getPresenter().videoDetail(id);
                    getPresenter().listVideoReply(id,pageNum,pageSize);
                }else {
                    if (isVip) {
                        id=adapter.getData().get(position).id;
                        getPresenter().videoDetail(id);
                        getPresenter().listVideoReply(id,pageNum,pageSize);
                    }else {
                        Intent intent = new Intent(VideoDetailActivity.this, VipSeeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        bottomSheetLayout.setPeekOnDismiss(true);
        // Inflated with attachToRoot false so the sheet can attach it itself when
        // showWithSheetView is called.
        customView= LayoutInflater.from(this).inflate(R.layout.bottom_comment_list,bottomSheetLayout, false);
        RecyclerView mBottom_lv = (RecyclerView)customView.findViewById(R.id.list);
        ivHuifu = (TextView)customView.findViewById(R.id.tv_huifu);
        mBottom_lv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBottom_lv.setLayoutManager(linearLayoutManager);
        mBottom_lv.setItemAnimator(new DefaultItemAnimator());
        replyVideoItemAdapter=new ReplyVideoItemAdapter(this,listVideoItems);
        mBottom_lv.setAdapter(replyVideoItemAdapter);
        // A reply like goes to the presenter with the reply id and the new state. Success comes
        // back through videoReplyGiveGood, which reloads the whole reply list.
        replyVideoItemAdapter.setOnReplayItemCallBack(new ReplyVideoItemAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                getPresenter().videoReplyGiveGood(id,opt);
            }
        });
        ivHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap and stored in the field, so QiniuToken and
                // VideoReply act on the most recently opened one.
                replyOfDiscussDialog = new ReplyOfVideoDialog(VideoDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfVideoDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss() {
                        // Sending first asks for an upload token; the reply itself is posted from
                        // QiniuToken once the token arrives.
                        getPresenter().getUploadToken();
                    }
                });
                replyOfDiscussDialog.show();
            }
        });
        ShareView = LayoutInflater.from(this).inflate(R.layout.bottom_share_layout,bottomSheetLayout, false);

        // Initial loads are the detail (which starts playback), the video list, the replies and
        // the VIP status, each answered by its own callback.
        getPresenter().videoDetail(id);
        pageNum=0;
        pageSize=100;
        getPresenter().listVideo(14,pageNum,pageSize);
        // A pull reloads the detail and the video list but not the replies; the spinner is
        // switched off in videoDetail.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().videoDetail(id);
                pageNum=0;
                pageSize=100;
                getPresenter().listVideo(14,pageNum,pageSize);
            }
        });
        pageNum=0;
        pageSize=100;
        getPresenter().listVideoReply(id,pageNum,pageSize);
        getPresenter().isVip();
        llytHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetLayout.showWithSheetView(customView);
            }
        });
        llytShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetLayout.showWithSheetView(ShareView);
            }
        });
        player = new GiraffePlayer(this);
        // Completion and errors only show a toast; info events are ignored.
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "视频播放完成", Toast.LENGTH_SHORT).show();
            }
        }).onInfo(new GiraffePlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
            }
        }).onError(new GiraffePlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "视频播放出错", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public VideoDetailPersenter createPresenter() {
        return new VideoDetailPersenter(getApp());
    }

    @Override
    public void isVip(Boolean datas) {
        // Until this arrives isVip is false, so taps on charged items open VipSeeActivity.
        isVip=datas;
    }

    /**
     * The like response is not used, so the count and icon keep the local values set by the like
     * tap until the next videoDetail.
     */
    @Override
    public void VideoGiveGood(Boolean datas) {

    }

    @Override
    public void videoReplyGiveGood(Boolean datas) {
        // Refetches page 0 with up to 100 replies so the liked reply shows the server's state.
        pageNum=0;
        pageSize=100;
        getPresenter().listVideoReply(id,pageNum,pageSize);
    }

    @Override
    public void videoDetail(VideoDetailResponse.VideoDetailResult datas) {
        // Runs on first load, on refresh and on an in-place switch, and each time resets the local
        // like state from the server.
        goodNum=datas.goodNum;
        isGiveGood=datas.isGiveGood;
        swipeRefreshWidget.setRefreshing(false);
        tvPinglun.setText(datas.replyNum+"");
        tvDianzan.setText(datas.goodNum+"");
        tvGuankan.setText(datas.playNum+"");
        ivZan.setImageResource(datas.isGiveGood?R.mipmap.zan_sel:R.mipmap.common_zan);
        // A pull reloads the same video, which keeps playing where it is.
        if (playedVideo==null||!playedVideo.equals(datas.url)) {
            player.play(datas.url);
            playedVideo=datas.url;
        }
        player.setTitle(datas.title);
        // Replaced on each detail so the listener works on the current video. The tap updates the
        // screen before any response: with goodNum 7 and isGiveGood false, it requests opt true,
        // shows 8 with the selected icon and sets isGiveGood true. A second tap requests false and
        // returns the count to 7.
        llytZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().videoGiveGood(id,!isGiveGood);
                goodNum=goodNum+(isGiveGood?-1:1);
                tvDianzan.setText(goodNum+"");
                ivZan.setImageResource(isGiveGood?R.mipmap.common_zan:R.mipmap.zan_sel);
                isGiveGood=!isGiveGood;
            }
        });
    }

    @Override
    public void VideoReplyDetail(VideoReplyDetailResponse.VideoReplyDetailResult datas) {

    }

    @Override
    public void VideoPlay(Boolean datas) {

    }

    @Override
    public void VideoReply(Boolean datas) {
        // Closes the dialog that was sent and reloads page 0 of the replies so the new one
        // appears.
        replyOfDiscussDialog.dismiss();
        pageNum=0;
        pageSize=100;
        getPresenter().listVideoReply(id,pageNum,pageSize);
    }

    @Override
    public void VideoReplyComment(Boolean datas) {

    }

    @Override
    public void ListVideoReplyComment(Boolean datas) {

    }

    @Override
    public void ListVideoReply(ListVideoReplyResponse.ListVideoReplyResult datas) {
        // Replaces the reply list; with pageSize 100, at most the first 100 replies are shown.
        listVideoItems.clear();
        listVideoItems.addAll(datas.data);
        replyVideoItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void listVideo(ListVideoResponse.ListVideoResult datas) {
        // Replaces the list of other videos shown below the player.
        list.clear();
        list.addAll(datas.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player is created in initViews; the null check guards each lifecycle call forwarded to
        // it.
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
    public void QiniuToken(String token) {
        // With no images attached, the dialog's text is posted as a reply to the current id; the
        // token is not used on this path.
        if(replyOfDiscussDialog.getProductBanners().size()==0){//没有图片
            getPresenter().videoReply(id,replyOfDiscussDialog.getEdDescribe().getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            // Passes the new configuration on to the player.
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from player.onBackPressed means the player consumed the key; otherwise the
        // activity handles back normally.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
