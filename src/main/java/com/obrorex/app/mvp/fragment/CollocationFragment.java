/*
 * Builds a home screen from an auto-turning image banner, six entry tiles that each open a fixed
 * activity, a search bar, an all-plans link and a two-column grid of the newest plans. initData
 * and pull-to-refresh both call the presenter's getHomeInfo. Results come back through
 * getHomeBanner and getNewestPlanResponse, and each of the two stops the refresh spinner. The grid
 * list is refilled in place under its adapter, and the banner's turning is started in onResume and
 * stopped in onPause.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.NetworkImageHolderView;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.NewestPlanResponse;
import com.obrorex.app.mvp.acitvity.ChromatographicActivity;
import com.obrorex.app.mvp.acitvity.CollocationSchemeActivity;
import com.obrorex.app.mvp.acitvity.CollocationSearchActivity;
import com.obrorex.app.mvp.acitvity.ColorModelActivity;
import com.obrorex.app.mvp.acitvity.DiscussActivity;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.acitvity.ProgrammeListActivity;
import com.obrorex.app.mvp.acitvity.SourceInspirationActivity;
import com.obrorex.app.mvp.acitvity.VideoActivity;
import com.obrorex.app.mvp.acitvity.WebViewActivity;
import com.obrorex.app.mvp.adapter.CollocationAdapter;
import com.obrorex.app.mvp.presenter.Collocationpersenter;
import com.obrorex.app.mvp.view.CollocationView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配界面
 */
public class CollocationFragment extends BaseFragment<CollocationView, Collocationpersenter> implements CollocationView {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    /**
     * These six tiles are bound here, but initUI attaches their click listeners through findView
     * with the same ids.
     */
    @BindView(R.id.llyt_one)
    LinearLayout llytOne;
    @BindView(R.id.llyt_tow)
    LinearLayout llytTow;
    @BindView(R.id.llyt_three)
    LinearLayout llytThree;
    @BindView(R.id.llyt_four)
    LinearLayout llytFour;
    @BindView(R.id.llyt_five)
    LinearLayout llytFive;
    @BindView(R.id.llyt_six)
    LinearLayout llytSix;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.rlyt_all_fangan)
    RelativeLayout rlytAllFangan;
    @BindView(R.id.rlyt_search)
    RelativeLayout rlytSearch;

    Unbinder unbinder;

    CollocationAdapter adapter;
    /**
     * Backing list handed to CollocationAdapter; getNewestPlanResponse refills this same object
     * rather than replacing it.
     */
    List<NewestPlanResponse.NewestPlanItem> list = new ArrayList<>();

    /**
     * Glide request builder that decodes to PictureDrawable; built in initUI and shared with the
     * grid adapter.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;

    @Override
    public Collocationpersenter createPresenter() {
        return new Collocationpersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collocation;
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        // Built before the adapter because CollocationAdapter receives it in its constructor; the
        // cross-fade transition and the SvgSoftwareLayerSetter listener apply to loads started
        // from it.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        viewRecycler.setNestedScrollingEnabled(false);

        adapter = new CollocationAdapter(getActivity(), list, requestBuilder);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), ProgrammeDetailActivity.class);
                i.putExtra("id", adapter.getData().get(position).id);
                startActivity(i);
            }
        });

        rlytSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), CollocationSearchActivity.class);
                startActivity(i);
            }
        });

        rlytAllFangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ProgrammeListActivity.class));
            }
        });

        // Each of the six tiles only starts its own activity with no extras, so those screens
        // receive no state from here.
        findView(R.id.llyt_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CollocationSchemeActivity.class));

            }
        });

        findView(R.id.llyt_tow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ChromatographicActivity.class));

            }
        });

        findView(R.id.llyt_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ColorModelActivity.class));

            }
        });

        findView(R.id.llyt_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SourceInspirationActivity.class));

            }
        });

        findView(R.id.llyt_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DiscussActivity.class));

            }
        });

        findView(R.id.llyt_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), VideoActivity.class));

            }
        });

        // Pull-to-refresh reruns the same request as initData; the spinner stays on until
        // getHomeBanner or getNewestPlanResponse turns it off.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getHomeInfo();
            }
        });

    }

    @Override
    public void initData() {
        getPresenter().getHomeInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after super.onCreateView supplies the root view, since the @BindView lookups
        // search inside it; onDestroyView uses the kept Unbinder.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getHomeBanner(final BannerResponse.BannerResult data) {

        swipeRefreshWidget.setRefreshing(false);

        ArrayList<String> networkImages = new ArrayList<>();
        // The loop keeps the order of data, so page n shows data.get(n).icon, which lets the click
        // handler map a page position straight back to its item.
        for (BannerResponse.BannerItem bannerInfo : data) {
            networkImages.add(bannerInfo.icon);
        }
        // The two mipmap drawables are the indicator's unselected and selected dots, in that
        // order, and the indicator row is centered horizontally.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages).setPageIndicator(new int[]{R.mipmap.banner_nor_tag, R.mipmap.banner_sel_tag})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                // Worked example: tapping the third page gives position 2, so WebViewActivity
                // receives data.get(2).url as its "url" extra.
                i.putExtra("url", data.get(position).url);
                startActivity(i);
            }
        });
    }

    @Override
    public void getNewestPlanResponse(NewestPlanResponse.NewestPlanResult data) {
        // Stops the spinner, then replaces the grid contents in place; an empty data.data leaves
        // an empty grid.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 开始自动翻页
     */
    @Override
    public void onResume() {
        // After super, the banner advances one page every 3000 milliseconds; pairing this with
        // stopTurning in onPause keeps it turning only while the fragment is resumed.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000L);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        // Stopping after super.onPause balances the start in onResume.
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

}
