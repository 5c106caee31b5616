/*
 * Shows an image banner above a three-column grid of match-list items. initViews sets up the grid
 * and its adapter over the list field, then asks the presenter for banners and for the match list.
 * The getHomeBanner and matchList view callbacks turn that data into banner pages and grid cells.
 * The list is shared with the adapter, so it is changed in place and then followed by
 * notifyDataSetChanged. Banner auto-paging runs from onResume until onPause.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.NetworkImageHolderView;
import com.obrorex.app.base.callback.OnItemClickListener;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.matchListResponse;
import com.obrorex.app.mvp.adapter.MatchListAdapter;
import com.obrorex.app.mvp.presenter.ActivityListPresenter;
import com.obrorex.app.mvp.view.ActivityListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends BaseActivity<ActivityListView, ActivityListPresenter> implements ActivityListView {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    MatchListAdapter adapter;

    /**
     * The same instance is handed to MatchListAdapter in initViews, so matchList must mutate it
     * rather than assign a new list, or the grid would stop seeing updates.
     */
    List<matchListResponse.matchListItem> list = new ArrayList<matchListResponse.matchListItem>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created and attached before the presenter requests below, because the
        // matchList callback calls adapter.notifyDataSetChanged and needs it to exist.
        adapter = new MatchListAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        getPresenter().getBanners();
        getPresenter().matchList();

        // Both handlers are empty, so tapping or long-pressing a grid cell has no effect.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(getApp());
    }

    @Override
    public void getHomeBanner(BannerResponse.BannerResult data) {
        ArrayList<String> networkImages = new ArrayList<>();
        // Only each banner item's icon string is kept, in the order received, as the image source
        // for one banner page.
        for (BannerResponse.BannerItem bannerInfo : data) {
            networkImages.add(bannerInfo.icon);
        }
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages).
                setPageIndicator(new int[]{R.mipmap.banner_nor_tag, R.mipmap.banner_sel_tag})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void matchList(matchListResponse.matchListResult data) {
        // Rebuilds the whole list each time: a fixed first item with only its name set, then all
        // server items, then blank padding. With 5 server items the size is 6 after the adds, so
        // 24 blank items bring it to 30. With 29 or more server items no padding is added, and the
        // grid can then exceed 30 cells.
        list.clear();
        matchListResponse.matchListItem jiaoyu = new matchListResponse.matchListItem();
        jiaoyu.name = "教育培训";
        list.add(jiaoyu);
        list.addAll(data);
        // pad the grid with empty items up to 30 cells
        if (list.size() < 30) {
            int missing = 30 - list.size();
            for (int i = 0; i < missing; i++) {
                matchListResponse.matchListItem item = new matchListResponse.matchListItem();
                list.add(item);
            }
        }

        adapter.notifyDataSetChanged();

    }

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
