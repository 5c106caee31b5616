/*
 * Shows the user's own video list in a pull-to-refresh RecyclerView and lets them pick one local
 * video to pass on to a release screen. The presenter's myVideo call runs on start, on swipe, and
 * after the release screen returns OK. Each answer arrives in listVideo, which refills the shared
 * list and refreshes the adapter. Tapping a row opens a detail screen with that row's id. Tapping
 * the upload area opens a single-video picker whose result goes through onActivityResult to
 * ReleaseVideoActivity under request code 2000.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.mvp.adapter.MyVideoListAdapter;
import com.obrorex.app.mvp.presenter.MyShiPingPersenter;
import com.obrorex.app.mvp.view.MyShiPingView;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;

import java.util.ArrayList;
import java.util.List;

public class MyShiPingActivity extends BaseActivity<MyShiPingView, MyShiPingPersenter> implements MyShiPingView {

    @Override
    @NonNull
    public MyShiPingPersenter createPresenter() {
        return new MyShiPingPersenter(getApp());
    }

    @Override
    public void QiniuToken(String s) {

    }

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    MyVideoListAdapter adapter;
    /**
     * Backing rows for the adapter. This list is only cleared and refilled, never reassigned, so
     * the object passed to the adapter constructor in initViews stays the same one.
     */
    List<MyListVideoResponse.ListVideoItem> list = new ArrayList<>();
    @BindView(R.id.rlyt_uploading)
    RelativeLayout rlytUploading;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_myshiping;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyVideoListAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // Initial load. The same arguments (2, 0, 0, 100) are used for the swipe refresh and for
        // the reload after a release, so a change here has to be made in all three places.
        getPresenter().myVideo(2, 0, 0, 100);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().myVideo(2, 0, 0, 100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(MyShiPingActivity.this, EducateVideoDetailActivity.class);
                // The row is read from adapter.getData() at click time, so the id matches whatever
                // listVideo last loaded; for example, tapping the third row sends the id of
                // element 2.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        rlytUploading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These picker options allow exactly one video, since min and max pick are both 1,
                // with camera and compression turned off. The result comes back to
                // onActivityResult under REQUEST_CODE.
                Phoenix.with()
                        .theme(PhoenixOption.THEME_DEFAULT)//主题
                        .fileType(MimeType.ofVideo())//显示的文件类型图片、视频、图片和视频
                        .maxPickNumber(1)//最大选择数量
                        .minPickNumber(1)//最小选择数量
                        .spanCount(4)//每行显示个数
                        .enablePreview(true)//是否开启预览
                        .enableCamera(false)//是否开启拍照
                        .enableAnimation(true)//选择界面图片点击效果
                        .enableCompress(false)//是否开启压缩
                        .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                        .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                        .thumbnailHeight(160)//选择界面图片高度
                        .thumbnailWidth(160)//选择界面图片宽度
                        .enableClickSound(false)//是否开启点击声音
                        .videoFilterTime(0)//显示多少秒以内的视频
                        .mediaFilterSize(10000)//显示多少kb以下的图片/视频
                        .start(MyShiPingActivity.this, 1, REQUEST_CODE);
            }
        });
    }

    @Override
    public void uploadVideo(boolean s) {

    }

    @Override
    protected void updateViews(boolean first) {

    }

    /**
     * This instance field is initialized at construction, so it already holds 1000 when the upload
     * click handler, registered earlier in initViews, runs.
     */
    int REQUEST_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: a video was picked and the result is RESULT_OK. A cancelled picker, or any
        // other result code, does nothing here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //视频选择路径
            List<MediaEntity> mediaEntityList = Phoenix.result(data);
            // With min and max pick both set to 1, the list normally holds one entry. The size
            // check skips the hand-off when the list is empty, and only element 0 is forwarded, as
            // a Serializable under the "data" key.
            if (mediaEntityList.size() > 0) {
                Intent intent = new Intent(this, ReleaseVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",mediaEntityList.get(0));
                intent.putExtras(bundle);
                // Request code 2000 routes the release screen's answer to the second branch below.
                startActivityForResult(intent,2000);
            }
        }
        // Second stage: the release screen finished with RESULT_OK, so the list reloads with the
        // same arguments as the initial load. The two ifs never both match, since one request code
        // cannot equal both 1000 and 2000.
        if (requestCode==2000&&resultCode==RESULT_OK){
            getPresenter().myVideo(2, 0, 0, 100);
        }
    }

    @Override
    public void listVideo(MyListVideoResponse.ListVideoResult s) {
        // Stops the refresh spinner whether the load came from a swipe, the initial call or the
        // reload after a release.
        swipeRefreshWidget.setRefreshing(false);
        // Clear followed by addAll replaces the rows in place. s.data must be non-null, because
        // ArrayList.addAll throws NullPointerException on a null collection.
        list.clear();
        list.addAll(s.data);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void ListPlan(MyListPlanResponse.ListPlanResult s) {

    }
}
