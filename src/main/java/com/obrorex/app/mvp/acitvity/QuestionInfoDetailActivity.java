/*
 * Shows one question and its answers. initViews builds the answer list over the shared list field.
 * It then asks FindExpertPersenter for the question and its answers, using the "id" intent extra,
 * or 0 when that extra is absent. Pull-to-refresh repeats the same two requests. Results come back
 * through the FindExpertView callbacks: questionInfo fills the header and ends the refresh
 * spinner, and answerList replaces the rows. The remaining view callbacks have empty bodies here.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.mvp.adapter.AnswerListItemAdapter;
import com.obrorex.app.mvp.presenter.FindExpertPersenter;
import com.obrorex.app.mvp.view.FindExpertView;
import com.obrorex.app.util.ScreenUtil;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情
 */

public class QuestionInfoDetailActivity extends BaseActivity<FindExpertView, FindExpertPersenter> implements FindExpertView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;

    /**
     * Backing rows for the answer list. The same instance is given to AnswerListItemAdapter in
     * initViews and is only refilled in place, never reassigned.
     */
    List<answerListResponse.answerListItem> list = new ArrayList<>();
    AnswerListItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_questioninfo_detail;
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
        // setHasFixedSize tells RecyclerView that content changes do not change its own size.
        // Turning off nested scrolling keeps the list from taking part in nested scroll handling
        // inside its parent.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new AnswerListItemAdapter(this,list);
        contentRecycler.setAdapter(adapter);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats both startup requests with the same id and constants. The
                // spinner is cleared by the questionInfo callback, not by answerList.
                getPresenter().questionInfo(getIntent().getIntExtra("id",0));
                getPresenter().answerList(0,100,getIntent().getIntExtra("id",0));
            }
        });
        // Initial load. getIntExtra returns 0 when the launching Intent carried no "id" extra, and
        // 0 is then sent as the question id in both requests.
        getPresenter().questionInfo(getIntent().getIntExtra("id",0));
        getPresenter().answerList(0,100,getIntent().getIntExtra("id",0));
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
        // Stops the pull-to-refresh spinner. This is the only place in the class that clears it.
        swipeRefreshWidget.setRefreshing(false);
        // Concatenating with an empty string converts any value to text through String.valueOf, so
        // a null nickname or content is shown as the literal "null".
        tvName.setText(""+data.nickname);
        tvContent.setText(""+data.content);
        // Picasso scales the avatar to a 40dp square, converted to pixels, and then centre-crops
        // it into the circular view. centerCrop works from that resize target.
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40))
                .centerCrop().into(ivHeadImg);
    }

    @Override
    public void Expertlist(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void caseList(caseListResponse.caseListResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {
        // Clearing and then adding keeps the list instance that was handed to the adapter.
        // notifyDataSetChanged redraws every row instead of animating single changes.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void topExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void hotExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the activity window's views, after the superclass onCreate
        // has run.
        ButterKnife.bind(this);

    }
}
