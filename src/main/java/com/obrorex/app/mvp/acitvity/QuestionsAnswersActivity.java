/*
 * Q&A home screen with two lists: major categories and questions. initViews wires both
 * RecyclerViews over their list fields. It then asks QuestionsAnswersPersenter for the category
 * list and for questions of type 1, and pull-to-refresh repeats both requests. The presenter
 * answers through qaMajorList and questionList, which refill the lists in place. Tapping a
 * category opens QuestionsListActivity with its id, name and icon; tapping a question opens
 * QAQuestionInfoDetailActivity with its questionId.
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
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.mvp.adapter.MajorListAdapter;
import com.obrorex.app.mvp.adapter.QandAAdapter;
import com.obrorex.app.mvp.presenter.QuestionsAnswersPersenter;
import com.obrorex.app.mvp.view.QuestionsAnswersView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答
 */

public class QuestionsAnswersActivity extends BaseActivity<QuestionsAnswersView, QuestionsAnswersPersenter> implements QuestionsAnswersView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.majorList_recycler)
    RecyclerView majorListRecycler;

    QandAAdapter adapter;
    /**
     * Question rows shared with QandAAdapter. They are refilled in place by questionList.
     */
    List<questionListResponse.questionListItem> list = new ArrayList<>();

    MajorListAdapter majorListAdapter;
    /**
     * Category rows shared with MajorListAdapter. They are refilled in place by qaMajorList.
     */
    List<qaMajorListResponse.qaMajorListItem> majorlist = new ArrayList<>();

    /**
     * Question type sent with every questionList request. It is set to 1 in initViews and is not
     * changed anywhere else in this class.
     */
    int type;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_q_and_a;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        type=1;
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new QandAAdapter(this,list);
        contentRecycler.setAdapter(adapter);


        // The category list gets its own vertical layout manager, because one LayoutManager
        // instance cannot be attached to two RecyclerViews.
        majorListRecycler.setHasFixedSize(true);
        majorListRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        majorListRecycler.setLayoutManager(linearLayoutManager1);
        majorListRecycler.setItemAnimator(new DefaultItemAnimator());
        majorListAdapter = new MajorListAdapter(this,majorlist);
        majorListRecycler.setAdapter(majorListAdapter);
        majorListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras id, name and icon are the keys QuestionsListActivity reads to filter
                // its request and fill its header.
                Intent intent = new Intent(QuestionsAnswersActivity.this, QuestionsListActivity.class);
                // Looks up the tapped category through the adapter at click time, reading it once
                // for each of the three extras.
                intent.putExtra("id",majorListAdapter.getData().get(position).id);
                intent.putExtra("name",majorListAdapter.getData().get(position).name);
                intent.putExtra("icon",majorListAdapter.getData().get(position).icon);
                startActivity(intent);
            }
        });
        // Initial load. Both requests use the fixed type and the same constant arguments that
        // refresh reuses.
        getPresenter().qamajorList();
        getPresenter().questionList(type,0,100);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().qamajorList();
                getPresenter().questionList(type,0,100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(QuestionsAnswersActivity.this,QAQuestionInfoDetailActivity.class);
                // The detail screen is given the item's questionId, not its list position.
                intent.putExtra("id",adapter.getData().get(position).questionId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public QuestionsAnswersPersenter createPresenter() {
        return new QuestionsAnswersPersenter(getApp());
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
    public void sureAnswer(Boolean data, String msg) {

    }

    @Override
    public void questionList(questionListResponse.questionListResult data) {
        // Only this callback ends the refresh spinner; qaMajorList leaves it alone.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {
        majorlist.clear();
        // The result object is passed to addAll directly, so the response itself is the collection
        // of category items.
        majorlist.addAll(data);
        majorListAdapter.notifyDataSetChanged();
    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }
}
