/*
 * Shows a find-expert screen with category images and buttons at the top and two expert lists, hot
 * and top, below. Setting up the views fires three presenter requests: majorList, topExpert(0, 10)
 * and hotExpert(0, 10). Pull-to-refresh repeats the same three calls. The majorList callback loads
 * up to three category icons and wires up to three image buttons and four text buttons, each
 * opening ExpertListActivity with that category's majorId. The topExpert and hotExpert callbacks
 * stop the refresh spinner, replace the contents of their backing list and notify the matching
 * adapter. Tapping an expert row opens ExpertInfoDetailActivity with the expert's id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.mvp.adapter.FindExpertAdapter;
import com.obrorex.app.mvp.presenter.FindExpertPersenter;
import com.obrorex.app.mvp.view.FindExpertView;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找专家
 */
public class FindExpertActivity extends BaseActivity<FindExpertView, FindExpertPersenter> implements FindExpertView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.iv_zhuanji_1)
    ImageView ivZhuanji1;
    @BindView(R.id.iv_zhuanji_2)
    ImageView ivZhuanji2;
    @BindView(R.id.iv_zhuanji_3)
    ImageView ivZhuanji3;
    @BindView(R.id.hotExpert_recycler)
    RecyclerView hotExpertRecycler;
    @BindView(R.id.topExpert_recycler)
    RecyclerView topExpertRecycler;
    @BindView(R.id.rlyt_btn1)
    RelativeLayout rlytBtn1;
    @BindView(R.id.rlyt_btn2)
    RelativeLayout rlytBtn2;
    @BindView(R.id.rlyt_btn3)
    RelativeLayout rlytBtn3;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_btn3)
    TextView tvBtn3;
    @BindView(R.id.tv_btn4)
    TextView tvBtn4;

    /**
     * One adapter per list. Each is built over its own backing list below, and the callbacks
     * refill that same list object before notifying it.
     */
    FindExpertAdapter hotExpertAdapter;
    FindExpertAdapter topExpertAdapter;

    /**
     * Backing lists are emptied and refilled in place by hotExpert and topExpert and are never
     * reassigned, so the adapters built from them keep working on the same objects.
     */
    List<ExpertResponse.ExpertItem> hotExpertlist = new ArrayList<>();
    List<ExpertResponse.ExpertItem> topExpertlist = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_find_expert;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hotExpertRecycler.setHasFixedSize(true);
        hotExpertRecycler.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, this list does not take part in nested scrolling with a
        // scrolling parent.
        hotExpertRecycler.setNestedScrollingEnabled(false);
        hotExpertRecycler.setItemAnimator(new DefaultItemAnimator());
        hotExpertAdapter = new FindExpertAdapter(FindExpertActivity.this, hotExpertlist);
        hotExpertRecycler.setAdapter(hotExpertAdapter);

        hotExpertAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FindExpertActivity.this, ExpertInfoDetailActivity.class);
                // The row's id is read from the adapter's data at the clicked position and passed
                // under the "id" key.
                intent.putExtra("id", hotExpertAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        topExpertRecycler.setHasFixedSize(true);
        topExpertRecycler.setNestedScrollingEnabled(false);
        topExpertRecycler.setLayoutManager(linearLayoutManager1);
        topExpertRecycler.setItemAnimator(new DefaultItemAnimator());
        topExpertAdapter = new FindExpertAdapter(FindExpertActivity.this, topExpertlist);
        topExpertRecycler.setAdapter(topExpertAdapter);
        topExpertAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FindExpertActivity.this, ExpertInfoDetailActivity.class);
                intent.putExtra("id", topExpertAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        // The three requests are handled by separate callbacks. Both topExpert and hotExpert stop
        // the spinner, so it stops as soon as either list arrives. majorList never stops it.
        getPresenter().majorList();
        getPresenter().topExpert(0, 10);
        getPresenter().hotExpert(0, 10);

        // A refresh reissues the same three requests with the same 0 and 10 arguments, so it
        // reloads rather than appends.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().majorList();
                getPresenter().topExpert(0, 10);
                getPresenter().hotExpert(0, 10);
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public FindExpertPersenter createPresenter() {
        return new FindExpertPersenter(getApp());
    }

    /**
     * These FindExpertView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void consult(Boolean data, String msg) {

    }

    /**
     * Handles two lists: host feeds the three image buttons and their icons, and other feeds the
     * four text buttons. Items beyond those counts are ignored.
     */
    @Override
    public void majorList(majorListResponse.majorListResult data) {
        // Each size check stops a short list from overrunning. With two host items, only the first
        // two images load and the third keeps whatever it showed before.
        if (data.host.size() > 0) {
            // Each image is a third of the screen width minus 20 dp, with integer division. For
            // example, if dip2px(20) returns 60 on a 1080-px-wide screen, the width is (1080 - 60)
            // / 3 = 340 px. The height is dip2px(80).
            LoadingImg(ivZhuanji1, (ScreenUtil.screenWidth -ScreenUtil.dip2px(20))/3, ScreenUtil.dip2px(80),
                    data.host.get(0).icon);
        }
        if (data.host.size() > 1) {
            LoadingImg(ivZhuanji2, (ScreenUtil.screenWidth -ScreenUtil.dip2px(20))/3, ScreenUtil.dip2px(80),
                    data.host.get(1).icon);
        }
        if (data.host.size() > 2) {
            LoadingImg(ivZhuanji3, (ScreenUtil.screenWidth -ScreenUtil.dip2px(20))/3, ScreenUtil.dip2px(80),
                    data.host.get(2).icon);
        }

        // The loop index picks the button. Index 0 goes to rlytBtn1, 1 to rlytBtn2 and 2 to
        // rlytBtn3. A button with no matching item gets no new listener here, so after a refresh
        // it keeps any listener from an earlier response.
        for (int i = 0; i < data.host.size(); i++) {
            if (i == 0) {
                // The id is copied into a final local so the anonymous listener can capture the
                // value for this index.
                final int majorId = data.host.get(i).id;
                rlytBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });

            }
            if (i == 1) {
                final int majorId = data.host.get(i).id;
                rlytBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });
            }
            if (i == 2) {
                final int majorId = data.host.get(i).id;
                rlytBtn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });
            }
        }

        // The same index-to-button mapping applies for the four text buttons, tvBtn1 to tvBtn4.
        // Items at index 4 and above get no button.
        for (int i = 0; i < data.other.size(); i++) {

            if (i == 0) {
                final int majorId = data.other.get(i).id;
                tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });

            }
            if (i == 1) {
                final int majorId = data.other.get(i).id;
                tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });
            }
            if (i == 2) {
                final int majorId = data.other.get(i).id;
                tvBtn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });
            }
            if (i == 3) {
                final int majorId = data.other.get(i).id;
                tvBtn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindExpertActivity.this, ExpertListActivity.class);
                        intent.putExtra("majorId", majorId);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public void caseList(caseListResponse.caseListResult data) {

    }

    @Override
    public void follow(Boolean data) {

    }

    @Override
    public void topExpert(ExpertResponse.ExpertResult data) {
        // Clearing the spinner here ends a pull-to-refresh once this list arrives.
        swipeRefreshWidget.setRefreshing(false);
        // The contents are replaced rather than appended. data.data must be non-null, because
        // addAll throws a NullPointerException on a null collection.
        topExpertlist.clear();
        topExpertlist.addAll(data.data);
        topExpertAdapter.notifyDataSetChanged();

    }

    @Override
    public void hotExpert(ExpertResponse.ExpertResult data) {
        // This mirrors topExpert for the hot list and its adapter.
        swipeRefreshWidget.setRefreshing(false);
        hotExpertlist.clear();
        hotExpertlist.addAll(data.data);
        hotExpertAdapter.notifyDataSetChanged();
    }

    @Override
    public void stealByOne(stealByOneResponse.stealByOneResult data, String msg) {

    }

    @Override
    public void Expertlist(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void ExpertInfo(ExpertInfoResponse.ExpertInfoResult data) {

    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window; the fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }
}
