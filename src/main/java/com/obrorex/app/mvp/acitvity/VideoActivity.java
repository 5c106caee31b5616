/*
 * Shows a list of categories and a second list with the videos of the selected category, both
 * filled by VideoPersenter callbacks. initViews wires both adapters, then asks for the VIP status
 * and the category list. CollocationClassify selects the first category and requests its videos,
 * and listVideo fills the content list. Tapping a category repeats that video request for the
 * tapped one. Tapping a video opens VideoDetailActivity, or VipSeeActivity for a charged video
 * when the user is not VIP.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.mvp.adapter.VideoDapeiListAdapter;
import com.obrorex.app.mvp.adapter.VideoSubAdapter;
import com.obrorex.app.mvp.presenter.VideoPersenter;
import com.obrorex.app.mvp.view.VideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity<VideoView, VideoPersenter> implements VideoView {
    @BindView(R.id.sub_recycler)
    RecyclerView subRecycler;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    /**
     * cmt holds the selected category's mId; pageNum and pageSize are reset to 0 and 10 before
     * each video request.
     */
    int pageNum,pageSize,cmt;
    /**
     * False until the isVip callback arrives, so a tap on a charged video before then leads to
     * VipSeeActivity.
     */
    boolean isVip;
    List<ListVideoResponse.ListVideoItem> list=new ArrayList<>();
    /**
     * Backing list of the category adapter, cleared and refilled by CollocationClassify.
     */
    List<CollocationClassifyResponse.CollocationClassifyMItem>topList=new ArrayList<>();
    VideoDapeiListAdapter adapter;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    VideoSubAdapter mAdapter;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(VideoActivity.this,CollocationSearchActivity.class);
                intent.putExtra("CurrentItem",5);
                startActivity(intent);
            }
        });
        subRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subRecycler.setLayoutManager(linearLayoutManager);
        subRecycler.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new VideoSubAdapter(this,topList);
        subRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped row through setSelindex and redraws every row, then loads page
                // 0 of that category's videos, 10 per request.
                mAdapter.setSelindex(position);
                mAdapter.notifyDataSetChanged();
                cmt=mAdapter.getData().get(position).mId;
                pageNum=0;
                pageSize=10;
                getPresenter().listVideo(cmt,pageNum,pageSize);
            }
        });



        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager1);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new VideoDapeiListAdapter(this,list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Only chargeType 1 opens the detail page without the VIP check; any other value
                // needs isVip to be true.
                if(adapter.getData().get(position).chargeType==1){
                    Intent intent = new Intent(VideoActivity.this, VideoDetailActivity.class);
                    intent.putExtra("id",adapter.getData().get(position).id);
                    startActivity(intent);
                }else {
                    if (isVip) {
                        Intent intent = new Intent(VideoActivity.this, VideoDetailActivity.class);
                        intent.putExtra("id",adapter.getData().get(position).id);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(VideoActivity.this, VipSeeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Both requests answer asynchronously through the isVip and CollocationClassify callbacks
        // below.
        getPresenter().isVip();
        getPresenter().collocationClassify(4);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @NonNull
    @Override
    public VideoPersenter createPresenter() {
        return new VideoPersenter(getApp());
    }

    @Override
    public void isVip(Boolean datas) {
        // Compares against Boolean.TRUE so a null result counts as not VIP instead of failing on
        // unboxing.
        isVip=Boolean.TRUE.equals(datas);
    }

    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult datas) {
        // Replaces the whole category list. When the result is empty, no category is loaded and
        // the content list keeps whatever it showed.
        topList.clear();
        topList.addAll(datas);
        mAdapter.notifyDataSetChanged();
        if(topList.size()>0){
            // Auto-loads the first category: for example, categories with mId 3 and 8 lead to
            // listVideo(3, 0, 10).
            cmt=mAdapter.getData().get(0).mId;
            pageNum=0;
            pageSize=10;
            getPresenter().listVideo(cmt,pageNum,pageSize);

        }
    }

    @Override
    public void listVideo(ListVideoResponse.ListVideoResult datas) {
        // Each response replaces the list instead of appending to it. Because pageNum is always 0,
        // only the first 10 videos of a category are shown.
        list.clear();
        list.addAll(datas.data);
        adapter.notifyDataSetChanged();
    }
}
