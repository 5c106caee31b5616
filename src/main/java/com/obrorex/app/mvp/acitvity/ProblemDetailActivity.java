/*
 * Shows one question and its answers, identified by the launching intent's "id" extra. initViews
 * requests the question detail and the answers; getDetailOfQuestion fills the header and
 * getArticleList replaces the answer list. Pull-to-refresh and a successful return from the
 * answering screen both request the answers again. Tapping an answer opens its detail screen with
 * that answer's id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.mvp.adapter.ReplyAnswerItemAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ProblemDetailActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    /**
     * Created in initViews over list, so any callback that touches it relies on initViews having
     * run first.
     */
    ReplyAnswerItemAdapter adapter;

    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_bTime)
    TextView tvBTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Never changed here, so it stays 0 and every answer request asks for page 0 with a size of
     * 100.
     */
    int pageNum;
    /**
     * Backing list handed to the adapter. getArticleList refills this same object rather than
     * assigning a new one.
     */
    List<getArticleListResponse.getArticleListItem> list = new ArrayList<>();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.tv_answerNum)
    TextView tvAnswerNum;
    @BindView(R.id.llyt_answer)
    LinearLayout llytAnswer;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_problem_detail;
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
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new ReplyAnswerItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProblemDetailActivity.this, AnswerDetailActivity.class);
                // The position indexes the adapter's data, and the item's answerId, not the
                // question id, is sent as "id".
                intent.putExtra("id", adapter.getData().get(position).answerId);
                startActivity(intent);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the answers; the header stays as first loaded.
                getPresenter().getAnswersOfQuestion(getIntent().getIntExtra("id", 0), pageNum, 100);
            }
        });
        llytAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProblemDetailActivity.this, QuestionAnsweringActivity.class);
                intent.putExtra("id", getIntent().getIntExtra("id", 0));
                // Request code 1000 is what onActivityResult checks before reloading the answers.
                startActivityForResult(intent, 1000);
            }
        });
        // Both requests start together and fill separate parts of the screen, so they may finish
        // in either order.
        getPresenter().getDetailOfQuestion(getIntent().getIntExtra("id", 0));
        getPresenter().getAnswersOfQuestion(getIntent().getIntExtra("id", 0), pageNum, 100);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the answering screen triggers a reload; backing out without
        // answering leaves the list as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getPresenter().getAnswersOfQuestion(getIntent().getIntExtra("id", 0), pageNum, 100);
        }
    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {
        // Concatenating with "" turns a null field into the text "null" instead of throwing, and
        // turns numbers into their decimal text.
        tvNickname.setText("" + data.nickname);
        tvContent.setText("" + data.description);
        tvTitle.setText("" + data.title);
        tvAnswerNum.setText("回答" + data.answerNum);
        tvBTime.setText("" + data.bTime);
        tvLookNum.setText("浏览" + data.lookNum);
        // The avatar is loaded at 40dp square, and a null headImg becomes the string "null".
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), data.headImg + "");
    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }

    @Override
    public void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult data) {

    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {

    }

    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {

    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {
        // Stops the refresh spinner, then clears and refills list and redraws every row. The whole
        // list is replaced rather than appended to, so repeated loads don't duplicate answers.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {
        // Closes the reply dialog, then reloads the answer detail and its comments, using the same
        // "id" extra that identifies the question.
        xiaoJiangReplyDialog.dismiss();
        getPresenter().getDetailOfAnswer(getIntent().getIntExtra("id", 0));
        getPresenter().getCommentListOfAnswer(getIntent().getIntExtra("id", 0), pageNum, 100);
    }

    @Override
    public void discussReplyGiveGood(Boolean data) {

    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {

    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {

    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {

    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }
}
