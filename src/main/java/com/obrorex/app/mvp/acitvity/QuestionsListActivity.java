/*
 * Lists the questions for one category picked on the Q&A home screen. The launching Intent's id,
 * name and icon extras drive the screen. name fills both the title and the category label, and
 * icon is loaded at 20dp. id goes into every questionList request and into the consultation screen
 * this activity opens. Results arrive through questionList, which refills the shared list and
 * stops the refresh spinner. Tapping a row opens QAQuestionInfoDetailActivity by questionId.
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
import com.obrorex.app.mvp.adapter.QandAAdapter;
import com.obrorex.app.mvp.presenter.QuestionsAnswersPersenter;
import com.obrorex.app.mvp.view.QuestionsAnswersView;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题列表
 */

public class QuestionsListActivity extends BaseActivity<QuestionsAnswersView, QuestionsAnswersPersenter> implements QuestionsAnswersView {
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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.llyt_zixun)
    LinearLayout llytZixun;

    QandAAdapter adapter;
    List<questionListResponse.questionListItem> list = new ArrayList<>();

    /**
     * Question type passed first to questionList. It is fixed at 1 in initViews.
     */
    int type;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        type = 1;
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new QandAAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // getStringExtra returns null when the extra is missing, and TextView shows a null text as
        // empty.
        tvClassName.setText(getIntent().getStringExtra("name"));
        ivTitle.setText(getIntent().getStringExtra("name"));
        // Width and height are both 20dp, converted to pixels by ScreenUtil.dip2px.
        LoadingImg(ivIcon, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20), getIntent().getStringExtra("icon"));
        // Unlike the home screen's three-argument call, this request also carries the category id,
        // which falls back to 0 when the extra is absent.
        getPresenter().questionList(type,getIntent().getIntExtra("id", 0),0,100);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().questionList(type,getIntent().getIntExtra("id", 0),0,100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(QuestionsListActivity.this,QAQuestionInfoDetailActivity.class);
                // Uses the same detail screen and extra key as the question tap on the home
                // screen.
                intent.putExtra("id",adapter.getData().get(position).questionId);
                startActivity(intent);
            }
        });
        llytZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionsListActivity.this,PostConsultationActivity.class);
                // The category id is forwarded under a different key, majorId, not id.
                intent.putExtra("majorId",getIntent().getIntExtra("id", 0));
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
        // This callback is the only place in the class where the spinner is cleared.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }
}
