/*
 * Fills the home page and sends its taps to other screens. onCreateView binds the views with
 * ButterKnife, initUI wires the tiles, lists and pull-to-refresh, and initData asks HomePresenter
 * for six data sets; a pull calls initData again. Each reply arrives through a HomeView callback.
 * The callback either clears and refills a list shared with its adapter and notifies it, or
 * rebuilds views outright (headline rows, banner pages, speak pager). Of the replies here, only
 * the banner and headline ones stop the refresh spinner, and the banner turns only between
 * onResume and onPause.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.HeadlineResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.mvp.acitvity.ActivityListActivity;
import com.obrorex.app.mvp.acitvity.ArticlesPeekActivity;
import com.obrorex.app.mvp.acitvity.CommunityDetailsActivity;
import com.obrorex.app.mvp.acitvity.CommunityListActivity;
import com.obrorex.app.mvp.acitvity.CommunityTrySeeActivity;
import com.obrorex.app.mvp.acitvity.FindExpertActivity;
import com.obrorex.app.mvp.acitvity.ForumListActivity;
import com.obrorex.app.mvp.acitvity.QAQuestionInfoDetailActivity;
import com.obrorex.app.mvp.acitvity.QuestionInfoDetailActivity;
import com.obrorex.app.mvp.acitvity.QuestionsAnswersActivity;
import com.obrorex.app.mvp.acitvity.SpeakListActivity;
import com.obrorex.app.mvp.acitvity.TrainingCourseActivity;
import com.obrorex.app.mvp.acitvity.WebViewActivity;
import com.obrorex.app.mvp.acitvity.headlinesListActivity;
import com.obrorex.app.mvp.adapter.NewQuestionAdapter;
import com.obrorex.app.mvp.adapter.ShenquAdapter;
import com.obrorex.app.mvp.adapter.ShequTabAdapter;
import com.obrorex.app.mvp.presenter.HomePresenter;
import com.obrorex.app.mvp.view.HomeView;
import com.obrorex.app.util.ScreenUtil;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banner, eight entry tiles, headlines, speaks by type, communities by type and the newest
 * free questions.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.llyt_headline)
    LinearLayout llytHeadline;
    /**
     * Tabs for xiaojiangViewpager, attached to it in getSpeakType.
     */
    @BindView(R.id.xiaojiang_tabs)
    TabLayout xiaojiangTabs;
    @BindView(R.id.xiaojiang_viewpager)
    ViewPager xiaojiangViewpager;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.llyt_home_1)
    LinearLayout llytHome1;
    @BindView(R.id.llyt_home_2)
    LinearLayout llytHome2;
    @BindView(R.id.llyt_home_3)
    LinearLayout llytHome3;
    @BindView(R.id.llyt_home_4)
    LinearLayout llytHome4;
    @BindView(R.id.llyt_home_5)
    LinearLayout llytHome5;
    @BindView(R.id.llyt_home_6)
    LinearLayout llytHome6;
    @BindView(R.id.llyt_home_7)
    LinearLayout llytHome7;
    @BindView(R.id.llyt_home_8)
    LinearLayout llytHome8;
    /**
     * Horizontal strip of community types; a tap opens the community list at that type.
     */
    @BindView(R.id.shequ_tabs_recycler)
    RecyclerView shequTabsRecycler;
    @BindView(R.id.shequ_recycler)
    RecyclerView shequRecycler;
    @BindView(R.id.rlyt_xiaojiang_all)
    RelativeLayout rlytXiaojiangAll;
    @BindView(R.id.rlyt_top_all)
    RelativeLayout rlytTopAll;
    @BindView(R.id.llyt_more)
    LinearLayout llytMore;
    @BindView(R.id.free_recycler)
    RecyclerView freeRecycler;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    ShequTabAdapter shequTabAdapter;
    /**
     * These three lists are handed to their adapters in initUI and afterwards only cleared and
     * refilled, so each adapter keeps seeing the same list object; assigning a new list here would
     * leave the adapter showing the old one.
     */
    List<TypeOfCommunityResponse.TypeOfCommunityItem> shequTypeList = new ArrayList<>();
    ShenquAdapter shenquAdapter;
    List<HotCommunityResponse.HotCommunityItem> shequList = new ArrayList<>();
    NewQuestionAdapter newQuestionAdapter;
    List<NewQuestionListResponse.NewQuestionListItem> freeList = new ArrayList<>();

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initUI() {
        // Each tile opens one screen with no extras.
        startOnClick(llytHome1, QuestionsAnswersActivity.class);
        startOnClick(llytHome2, FindExpertActivity.class);
        startOnClick(llytHome3, SpeakListActivity.class);
        startOnClick(llytHome4, CommunityListActivity.class);
        startOnClick(llytHome5, ArticlesPeekActivity.class);
        startOnClick(llytHome6, ForumListActivity.class);
        startOnClick(llytHome7, TrainingCourseActivity.class);
        startOnClick(llytHome8, ActivityListActivity.class);
        // The headline header, the speak header and the "more" row use the same start-a-screen
        // helper as the tiles, again with no extras.
        startOnClick(rlytTopAll, headlinesListActivity.class);
        startOnClick(rlytXiaojiangAll, SpeakListActivity.class);
        startOnClick(llytMore, CommunityListActivity.class);

        // Types scroll sideways in a single row.
        shequTabsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shequTabAdapter = new ShequTabAdapter(getActivity(), shequTypeList);
        shequTabsRecycler.setAdapter(shequTabAdapter);
        shequTabAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // CommunityListActivity builds its tabs from the same type list, so the position
                // picks the same type there.
                Intent intent = new Intent(getActivity(), CommunityListActivity.class);
                intent.putExtra("CurrentItem", position);
                startActivity(intent);
            }
        });

        shequRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        shequRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off for this list, as for freeRecycler, so it does not dispatch its
        // scrolls to an enclosing scrolling parent.
        shequRecycler.setNestedScrollingEnabled(false);
        shenquAdapter = new ShenquAdapter(getActivity(), shequList);
        shequRecycler.setAdapter(shenquAdapter);
        shenquAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rule as ShequFragment: state -1 (not joined) opens the trial view.
                HotCommunityResponse.HotCommunityItem item = shenquAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), item.state == -1 ? CommunityTrySeeActivity.class : CommunityDetailsActivity.class);
                intent.putExtra("cId", item.cId);
                startActivity(intent);
            }
        });

        freeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        freeRecycler.setItemAnimator(new DefaultItemAnimator());
        freeRecycler.setNestedScrollingEnabled(false);
        newQuestionAdapter = new NewQuestionAdapter(getActivity(), freeList);
        freeRecycler.setAdapter(newQuestionAdapter);
        newQuestionAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // A Q&A question opens where QuestionsAnswersActivity opens it, to be answered there.
                Intent intent = new Intent(getActivity(), QAQuestionInfoDetailActivity.class);
                // The question is found by position in the adapter's data and passed as its
                // questionId under "id".
                intent.putExtra("id", newQuestionAdapter.getData().get(position).questionId);
                startActivity(intent);
            }
        });

        // A pull reruns every request of initData; the spinner stops when a banner or headline
        // reply comes back.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // First page of three headlines and of ten new questions.
        getPresenter().getBanners();
        getPresenter().headlinesList(0, 3);
        getPresenter().speakType();
        getPresenter().getTypeOfCommunity();
        getPresenter().hotCommunity();
        getPresenter().newQuestionList(0, 10);
    }

    /**
     * Each click builds a fresh Intent from getActivity() at that moment, with no extras, so the
     * target opens on its defaults.
     */
    private void startOnClick(View v, final Class<?> target) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), target));
            }
        });
    }

    /**
     * Headline rows open QuestionInfoDetailActivity, not the Q&A detail used for new questions;
     * both get the question id under "id".
     */
    private void startQuestion(int questionId) {
        Intent intent = new Intent(getActivity(), QuestionInfoDetailActivity.class);
        intent.putExtra("id", questionId);
        startActivity(intent);
    }

    /**
     * Adds one clickable row to llytHeadline; the callers clear the container first, so the rows
     * reflect only the latest reply.
     */
    private void addHeadline(final int questionId, String text) {
        TextView tv = new TextView(getActivity());
        // A null text shows as the string "null", since "" + null is "null".
        tv.setText("" + text);
        tv.setSingleLine(true);
        // 4 dp above and below, converted to pixels for the screen's density.
        tv.setPadding(0, ScreenUtil.dip2px(4), 0, ScreenUtil.dip2px(4));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuestion(questionId);
            }
        });
        llytHeadline.addView(tv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view; binding has to follow it so the @BindView fields
        // have a tree to search.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are cleared, so the view callbacks below rely on replies
        // arriving while the view exists.
        unbinder.unbind();
    }

    @Override
    public void getHomeBanner(final BannerResponse.BannerResult data) {
        swipeRefreshWidget.setRefreshing(false);
        // URLs are added in the same order as data, so a banner position indexes data directly in
        // the click listener.
        ArrayList<String> networkImages = new ArrayList<>();
        // Same fields as CollocationFragment's banner: icon is the picture, url the link.
        for (BannerResponse.BannerItem bannerInfo : data) {
            networkImages.add(bannerInfo.icon);
        }
        // The two indicator images mark the unselected and the selected page; the dots are
        // centered horizontally.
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
                // data is final and captured here, so a tap uses the reply that built the current
                // pages.
                i.putExtra("url", data.get(position).url);
                startActivity(i);
            }
        });
    }

    @Override
    public void getTypeOfCommunityResponse(TypeOfCommunityResponse.TypeOfCommunityResult data) {
        // Clearing and refilling keeps the list object that the tab adapter holds.
        shequTypeList.clear();
        shequTypeList.addAll(data);
        shequTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHeadline(HeadlineResponse.HeadlineResult data) {
        swipeRefreshWidget.setRefreshing(false);
        // Old rows are removed first so that a refresh does not append a second set.
        llytHeadline.removeAllViews();
        for (HeadlineResponse.HeadlineItem item : data) {
            addHeadline(item.questionId, item.title);
        }
    }

    @Override
    public void headlinesList(headlinesListResponse.HeadlineResult data) {
        swipeRefreshWidget.setRefreshing(false);
        llytHeadline.removeAllViews();
        for (headlinesListResponse.HeadlineItem item : data.data) {
            addHeadline(item.questionId, item.content);
        }
    }

    @Override
    public void NewQuestionList(NewQuestionListResponse.NewQuestionListResult data) {
        // The items sit in data.data here, unlike the community results, which are added directly.
        freeList.clear();
        freeList.addAll(data.data);
        newQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotCommunity(HotCommunityResponse.HotCommunityResult data) {
        shequList.clear();
        shequList.addAll(data);
        shenquAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSpeakType(final SpeakTypeResponse.SpeakTypeResult data) {
        // One page of hot speaks per type; the pages are rebuilt on every reply.
        xiaojiangViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return XiaoJiangFragment.getInstance(data.get(position).id);
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A null name shows as "null".
                return "" + data.get(position).name;
            }
        });
        // This is called after setAdapter so the tabs are built from the page titles; scrollable
        // mode lets the tabs run past the screen width.
        xiaojiangTabs.setupWithViewPager(xiaojiangViewpager);
        xiaojiangTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner every 3000 ms, that is every 3 s; onPause stops it so it does not keep
        // turning while hidden.
        convenientBanner.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }
}
