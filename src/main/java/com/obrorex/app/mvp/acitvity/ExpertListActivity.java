/*
 * Lists the experts of one major, taken from the int extra "majorId" (0 if absent). At start it
 * asks FindExpertPersenter for expertsOfMajor(0, 100, majorId). The result comes back through the
 * Expertlist callback, which refills the list the adapter shows. Tapping an expert opens
 * ExpertInfoDetailActivity for that expert. The other FindExpertView callbacks do nothing here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends BaseActivity<FindExpertView, FindExpertPersenter> implements FindExpertView {


    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.expert_recycler)
    RecyclerView expertRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Created in initViews; Expertlist calls notifyDataSetChanged on it, so that callback needs
     * initViews to have run.
     */
    FindExpertAdapter adapter;
    /**
     * Shared with the adapter by reference and refilled in place, so the adapter always reads the
     * latest result.
     */
    List<ExpertResponse.ExpertItem> list = new ArrayList<>();

    /**
     * Sets up the list, starts the one load this screen makes and handles taps on experts.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        expertRecycler.setHasFixedSize(true);
        expertRecycler.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls as part of its parent instead of on its own.
        expertRecycler.setNestedScrollingEnabled(false);
        expertRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new FindExpertAdapter(this, list);
        expertRecycler.setAdapter(adapter);
        // Asks for offset 0 with a size of 100, so at most one page of that size is shown and no
        // further pages are requested.
        getPresenter().expertsOfMajor(0, 100, getIntent().getIntExtra("majorId", 0));
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data, which is the same list this screen
                // fills.
                Intent intent = new Intent(ExpertListActivity.this, ExpertInfoDetailActivity.class);
                // The expert's id is passed as "id", the extra the detail screen reads.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public FindExpertPersenter createPresenter() {
        return new FindExpertPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void consult(Boolean data, String msg) {

    }


    @Override
    public void stealByOne(stealByOneResponse.stealByOneResult data, String msg) {

    }


    @Override
    public void majorList(majorListResponse.majorListResult data) {

    }

    @Override
    public void ExpertInfo(ExpertInfoResponse.ExpertInfoResult data) {

    }

    @Override
    public void follow(Boolean data) {

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    /**
     * Stops the refresh spinner, then replaces the whole list with the new page. A second result
     * replaces the first rather than adding to it.
     */
    @Override
    public void Expertlist(ExpertResponse.ExpertResult data) {
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void caseList(caseListResponse.caseListResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }

    @Override
    public void topExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void hotExpert(ExpertResponse.ExpertResult data) {

    }

}
