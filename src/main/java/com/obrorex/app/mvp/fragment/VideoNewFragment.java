/*
 * Builds a video home screen: an image banner, a grid of video categories, two 2-column video
 * grids fed by hotList, and one extra section per category that is added at runtime. initData and
 * swipe-to-refresh both send the same four presenter requests. The presenter answers through the
 * HomeVideoView callbacks, which refill the shared lists in place and notify the matching adapter.
 * Video taps open the detail screen with a video id, while category taps and the "more" rows open
 * the list screen. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.NetworkImageHolderView;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.acitvity.EducateVideoSearchActivity;
import com.obrorex.app.mvp.acitvity.VideoListActivity;
import com.obrorex.app.mvp.adapter.HomeVideoGrildAdapter;
import com.obrorex.app.mvp.adapter.VideoClassItemAdapter;
import com.obrorex.app.mvp.presenter.HomeVideoPersenter;
import com.obrorex.app.mvp.view.HomeVideoView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class VideoNewFragment extends BaseFragment<HomeVideoView, HomeVideoPersenter> implements HomeVideoView {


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
        return R.layout.fragment_video_new;
    }

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.class_view_recycler)
    RecyclerView classViewRecycler;
    @BindView(R.id.new_view_recycler)
    RecyclerView newViewRecycler;
    @BindView(R.id.hot_view_recycler)
    RecyclerView hotViewRecycler;
    @BindView(R.id.llyt_video_list)
    LinearLayout llytVideoList;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.rlyt_new_more)
    RelativeLayout rlytNewMore;
    @BindView(R.id.rlyt_hot_more)
    RelativeLayout rlytHotMore;
    @BindView(R.id.rlyt_search)
    RelativeLayout rlytSearch;

    Unbinder unbinder;
    /**
     * Both grids use HomeVideoGrildAdapter and differ only in the list each is given in initUI.
     */
    HomeVideoGrildAdapter newAdapter, hotAdapter;

    VideoClassItemAdapter videoClassItemAdapter;
    /**
     * Each of these three lists is handed to its adapter once, in initUI; the callbacks later
     * clear and refill these same list objects rather than assigning new ones.
     */
    List<videoListResponse.videoListItem> newlist = new ArrayList<>();
    List<videoListResponse.videoListItem> hotlist = new ArrayList<>();
    List<VideoTypeResponse.VideoTypeItem> list = new ArrayList<>();

    @Override
    public void initUI() {
        // Each grid here is built the same way apart from column count: four for categories, two
        // for the video grids, with nested scrolling turned off on all of them.
        GridLayoutManager classLayoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        classViewRecycler.setNestedScrollingEnabled(false);
        classViewRecycler.setLayoutManager(classLayoutManager);
        classViewRecycler.setItemAnimator(new DefaultItemAnimator());
        videoClassItemAdapter = new VideoClassItemAdapter(getActivity(), list);
        classViewRecycler.setAdapter(videoClassItemAdapter);
        videoClassItemAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), VideoListActivity.class);
                // The position indexes the adapter's current data, so a tap after a refresh reads
                // the refilled list.
                mIntent.putExtra("id", videoClassItemAdapter.getData().get(position).id);
                mIntent.putExtra("title", videoClassItemAdapter.getData().get(position).name);
                startActivity(mIntent);
            }
        });

        GridLayoutManager newLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        newViewRecycler.setNestedScrollingEnabled(false);
        newViewRecycler.setLayoutManager(newLayoutManager);
        newViewRecycler.setItemAnimator(new DefaultItemAnimator());
        newAdapter = new HomeVideoGrildAdapter(getActivity(), newlist);
        newViewRecycler.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen receives only the video id, under the key "id".
                Intent intent = new Intent(getActivity(), EducateVideoDetailActivity.class);
                intent.putExtra("id", newAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        GridLayoutManager hotLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        hotViewRecycler.setNestedScrollingEnabled(false);
        hotViewRecycler.setLayoutManager(hotLayoutManager);
        hotViewRecycler.setItemAnimator(new DefaultItemAnimator());
        hotAdapter = new HomeVideoGrildAdapter(getActivity(), hotlist);
        hotViewRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), EducateVideoDetailActivity.class);
                intent.putExtra("id", hotAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends the same four requests as initData. The spinner is turned off only in
                // hotList, so whichever hotList response arrives first ends it.
                getPresenter().hotList(1, 4, 0);
                getPresenter().hotList(1, 4, 1);
                getPresenter().videoType();
                getPresenter().roundPlay();
            }
        });

        rlytNewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), VideoListActivity.class);
                // The list screen gets a "type" here, 1 for this row and 2 for the hot row, where
                // category taps send an "id" instead; these values are not the 0 and 1 passed to
                // hotList.
                mIntent.putExtra("type", 1);
                mIntent.putExtra("title", "最新视频");
                startActivity(mIntent);
            }
        });

        rlytHotMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), VideoListActivity.class);
                mIntent.putExtra("type", 2);
                mIntent.putExtra("title", "热门视频");
                startActivity(mIntent);
            }
        });

        rlytSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), EducateVideoSearchActivity.class);
                startActivity(mIntent);
            }
        });
    }


    @Override
    public void initData() {
        // The two hotList calls differ only in their last argument, 0 or 1, the same values the
        // hotList callback uses to choose between the new grid and the hot grid.
        getPresenter().hotList(1, 4, 0);
        getPresenter().hotList(1, 4, 1);
        getPresenter().videoType();
        getPresenter().roundPlay();

    }



    @Override
    public void roundPlay(final roundPlayResponse.roundPlayResult data) {

        // URLs are collected in the iteration order of data, so banner page n matches data.get(n)
        // in the click listener below.
        ArrayList<String> networkImages = new ArrayList<>();
        for (roundPlayResponse.roundPlayItem bannerInfo : data) {

            networkImages.add(bannerInfo.img);
        }
        // Each call replaces the banner's pages and click listener, so a refresh shows only the
        // latest result; an empty result supplies an empty page list.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.banner_nor_tag, R.mipmap.banner_sel_tag})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent mIntent = new Intent(getActivity(), EducateVideoDetailActivity.class);
                // data is final and captured, so the listener reads the same result this banner
                // was built from.
                mIntent.putExtra("id", data.get(position).id);
                startActivity(mIntent);

            }
        });
    }

    @Override
    public void onResume() {
        // Auto-turning starts here and stops in onPause, so the banner flips pages only while the
        // fragment is resumed; 3000 is the turning interval in milliseconds.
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


    @Override
    public void VideoType(final VideoTypeResponse.VideoTypeResult data) {
        // The category grid's shared list is refilled in place and then the adapter is notified.
        list.clear();
        list.addAll(data);
        videoClassItemAdapter.notifyDataSetChanged();
        // Old sections are removed first so a refresh does not stack a second copy of every
        // category.
        llytVideoList.removeAllViews();
        // One section per category; for example, three categories give three inflated sections,
        // three adapters and three videohomeList requests.
        for (int i = 0; i < data.size(); i++) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.include_video_class_item, null);
            TextView tv_class_name = (TextView) rootView.findViewById(R.id.tv_class_name);
            RecyclerView view_recycler = (RecyclerView) rootView.findViewById(R.id.view_recycler);
            // Copied to final locals so the "more" listener keeps this iteration's id and name.
            final int id = data.get(i).id;
            final String title = data.get(i).name;
            rootView.findViewById(R.id.rlyt_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(getActivity(), VideoListActivity.class);
                    mIntent.putExtra("id", id);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);
                }
            });
            tv_class_name.setText("" + data.get(i).name);

            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
            view_recycler.setNestedScrollingEnabled(false);
            view_recycler.setLayoutManager(mLayoutManager);
            view_recycler.setItemAnimator(new DefaultItemAnimator());
            // Each section starts with its own empty list and adapter, and both are passed to
            // videohomeList so that request targets this section alone.
            List<videoListResponse.videoListItem> listItems = new ArrayList<>();
            HomeVideoGrildAdapter adapter = new HomeVideoGrildAdapter(getActivity(), listItems);
            view_recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickAdapter() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), EducateVideoDetailActivity.class);
                    intent.putExtra("id", adapter.getData().get(position).id);
                    startActivity(intent);
                }
            });
            // The section is added to the layout right after with an empty grid; filling it is
            // left to videohomeList.
            getPresenter().videohomeList(data.get(i).id, listItems, adapter);
            llytVideoList.addView(rootView);
        }
    }

    @Override
    public void videoList(videoListResponse.videoListResult data) {

    }

    @Override
    public void hotList(videoListResponse.videoListResult data, int type) {
        // This runs for both types, so the refresh spinner stops on the first hotList response.
        swipeRefreshWidget.setRefreshing(false);
        // Type 0 refills the new grid and type 1 the hot grid; any other type only stops the
        // spinner.
        if (type == 0) {
            newlist.clear();
            newlist.addAll(data.data);
            newAdapter.notifyDataSetChanged();
        }
        if (type == 1) {
            hotlist.clear();
            hotlist.addAll(data.data);
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the root view the base class returned, and keeps the
        // unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind of the same binding throws, so it must
        // pair with the single bind in onCreateView.
        unbinder.unbind();
    }
}
