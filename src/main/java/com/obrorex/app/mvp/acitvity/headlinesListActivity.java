/*
 * Shows a pull-to-refresh list of headlines. It reuses HomePresenter and HomeView, so most view
 * callbacks are empty here. The list is loaded in onResume and again on each pull, both times with
 * the arguments 0 and 1000. The headlinesList callback refills the backing list, and tapping an
 * item opens that item's question detail.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.HeadlineResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.mvp.adapter.HeadlinesListAdapter;
import com.obrorex.app.mvp.presenter.HomePresenter;
import com.obrorex.app.mvp.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class headlinesListActivity extends BaseActivity<HomeView, HomePresenter> implements HomeView {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.bottomsheet)
    RelativeLayout bottomsheet;
    HeadlinesListAdapter adapter;
    /**
     * Backing list passed to the adapter. headlinesList clears and refills this same object, so it
     * must not be reassigned.
     */
    List<headlinesListResponse.HeadlineItem> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_headlines_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout when the data changes.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);

        adapter = new HeadlinesListAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item's questionId is passed as the "id" extra; the item is found by
                // position in the adapter's current data.
                Intent mIntent = new Intent(headlinesListActivity.this, QuestionInfoDetailActivity.class);
                mIntent.putExtra("id", adapter.getData().get(position).questionId);
                startActivity(mIntent);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the same request onResume makes, and the result callback stops
                // the spinner.
                getPresenter().headlinesList(0, 1000);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getApp());
    }

    /**
     * This and the other empty HomeView callbacks are no-ops here; headlinesList is the only one
     * that updates this screen.
     */
    @Override
    public void getHomeBanner(BannerResponse.BannerResult data) {//轮播图

    }

    @Override
    public void getHeadline(HeadlineResponse.HeadlineResult data) {

    }


    @Override
    public void getSpeakType(SpeakTypeResponse.SpeakTypeResult data) {

    }

    @Override
    public void getHotCommunity(HotCommunityResponse.HotCommunityResult data) {

    }

    @Override
    public void headlinesList(headlinesListResponse.HeadlineResult data) {
        // The spinner is stopped first, so it ends even though the result came from onResume and
        // not a pull.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void NewQuestionList(NewQuestionListResponse.NewQuestionListResult data) {

    }

    @Override
    public void getTypeOfCommunityResponse(TypeOfCommunityResponse.TypeOfCommunityResult data) {

    }

    /**
     * The list reloads every time the screen comes to the front, for example after returning from
     * a question detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().headlinesList(0, 1000);
    }


}
