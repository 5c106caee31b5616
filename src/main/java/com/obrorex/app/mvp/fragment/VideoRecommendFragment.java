/*
 * Shows a home screen of education videos: an auto-turning image banner above a two-column grid of
 * video items, with pull-to-refresh. initUI wires the grid, its click handler and the refresh
 * gesture to the presenter, and initData asks the presenter for banner and list data. Results come
 * back through the roundPlay and videoList callbacks. The list field is the same instance the
 * adapter reads, so callbacks replace its contents in place and then notify the adapter. Banner
 * paging runs only while the fragment is between onResume and onPause.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.NetworkImageHolderView;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.adapter.HomeVideoGrildAdapter;
import com.obrorex.app.mvp.presenter.HomeVideoPersenter;
import com.obrorex.app.mvp.view.HomeVideoView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育视频推荐
 */
public class VideoRecommendFragment extends BaseFragment<HomeVideoView, HomeVideoPersenter> implements HomeVideoView {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler; Unbinder unbinder;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Created in the constructor and handed to the adapter in initUI, so reassigning it would
     * detach the adapter from later updates.
     */
    List<videoListResponse.videoListItem> list;
    HomeVideoGrildAdapter adapter;
    public VideoRecommendFragment() {
        list= new ArrayList<>();
    }

    @Override
    public HomeVideoPersenter createPresenter() {
        return new HomeVideoPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_recommend;
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2,GridLayoutManager.VERTICAL,false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turns off the grid's own nested scrolling, which leaves its scrolling to the enclosing
        // layout.
        viewRecycler.setNestedScrollingEnabled(false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeVideoGrildAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent=new Intent(getActivity(), EducateVideoDetailActivity.class);
                // The position indexes the adapter's data, and that item's id goes to the detail
                // screen under the "id" key.
                intent.putExtra("id",adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the banner and the list with the same arguments initData
                // uses; the spinner is cleared later in videoList.
                getPresenter().roundPlay();
                getPresenter().hotList(1,100,0);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().roundPlay();
        getPresenter().hotList(1,100,0);
        getPresenter().hotList(1,100,0);
    }

    @Override
    public void roundPlay(roundPlayResponse.roundPlayResult data) {
        // Collects the img of each banner item in order; an empty result gives a banner with no
        // pages.
        ArrayList<String> networkImages=new ArrayList<>();
        for (roundPlayResponse.roundPlayItem bannerInfo:data){
            networkImages.add(bannerInfo.img);
        }
        // Each page is drawn by a fresh NetworkImageHolderView; the two mipmaps are the unselected
        // and selected indicator dots, centred horizontally.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.banner_nor_tag, R.mipmap.banner_sel_tag})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void VideoType(VideoTypeResponse.VideoTypeResult data) {

    }

    @Override
    public void videoList(videoListResponse.videoListResult data) {
        // Stops the pull-to-refresh spinner whichever request started the load.
        swipeRefreshWidget.setRefreshing(false);
        // Clears and then refills the shared list so the adapter's reference stays valid; for
        // example, 12 old items and 8 new ones leave exactly 8.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hotList(videoListResponse.videoListResult data, int type) {

    }

    /**
     * Paging restarts each time the fragment resumes, turning every 3000 ms, and onPause stops it
     * so the banner does not turn while hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }
}
