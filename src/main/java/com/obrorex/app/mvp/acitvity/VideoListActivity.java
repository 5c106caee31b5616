/*
 * Shows a list of videos whose source is chosen by the type extra of the launching intent, and
 * opens a detail screen for the tapped item. initViews sets up the recycler with an adapter over
 * the list field and sends the first request; pull-to-refresh sends the same request again. The
 * presenter answers through videoList or hotList, and both replace the list contents and refresh
 * the adapter.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.adapter.HomeVideoListAdapter;
import com.obrorex.app.mvp.presenter.HomeVideoPersenter;
import com.obrorex.app.mvp.view.HomeVideoView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<HomeVideoView, HomeVideoPersenter> implements HomeVideoView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    Unbinder unbinder;
    HomeVideoListAdapter adapter;
    /**
     * Handed to the adapter at construction; the result callbacks clear and refill this same
     * instance rather than replacing it.
     */
    List<videoListResponse.videoListItem> list = new ArrayList<>();
    @Override
    public HomeVideoPersenter createPresenter() {
        return new HomeVideoPersenter(getApp());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activitiy_video_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ivTitle.setText(getIntent().getStringExtra("title"));
        viewRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeVideoListAdapter(this,list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VideoListActivity.this, EducateVideoDetailActivity.class);
                // The tapped item's id comes from the adapter's data at that position and is
                // passed on as the id extra.
                intent.putExtra("id",adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads type again on each refresh and repeats the initial request below, so the
                // two sets of branches must stay in step.
                int type = getIntent().getIntExtra("type", 0);
                if (type==0){
                    getPresenter().videoList(1,100,getIntent().getIntExtra("id",0));

                }

                if (type==1){
                    getPresenter().hotList(1,100,0);


                }
                if (type==2){
                    getPresenter().hotList(1,100,1);

                }

            }
        });
        // Type defaults to 0, which loads videoList for the id extra (default 0); type 1 calls
        // hotList with last argument 0 and type 2 with 1. All calls pass 1 and 100 first, so type
        // 2 becomes hotList(1,100,1), and any other type sends no request, leaving the list empty.
        int type = getIntent().getIntExtra("type", 0);
        if (type==0){
            getPresenter().videoList(1,100,getIntent().getIntExtra("id",0));

        }

        if (type==1){
            getPresenter().hotList(1,100,0);


        }
        if (type==2){
            getPresenter().hotList(1,100,1);

        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public void roundPlay(roundPlayResponse.roundPlayResult data) {

    }

    @Override
    public void VideoType(VideoTypeResponse.VideoTypeResult data) {

    }

    @Override
    public void videoList(videoListResponse.videoListResult data) {
        // Stops the refresh spinner before swapping in the new items; a null data.data makes
        // addAll throw.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hotList(videoListResponse.videoListResult data, int type) {
        // The type argument is not read, so both hot-list variants are shown the same way.
        swipeRefreshWidget.setRefreshing(false);

        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
