/*
 * Shows one answer (author, avatar, title, content, counts and time) and its comments in a list
 * below. The answer id is the "id" extra of the launching intent, defaulting to 0, and it is
 * reread for every request: the detail, the comment list and posting a comment. The detail
 * callback stores the parent questionId, which the Answer button passes to
 * QuestionAnsweringActivity. Comments reload on pull-to-refresh, on a RESULT_OK return from that
 * screen and after a comment is posted. Of the CommunityDetailsView callbacks, only
 * getDetailOfAnswer, listReplyOfDiscuss and ReplyOfDiscuss act here.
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
import com.obrorex.app.mvp.adapter.AnswerCommentItemAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AnswerDetailActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_bTime)
    TextView tvBTime;
    @BindView(R.id.tv_answerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.llyt_answer)
    LinearLayout llytAnswer;
    @BindView(R.id.llyt_pinglun)
    LinearLayout llytPinglun;

    /**
     * Holds the dialog from the latest tap on llytPinglun, so ReplyOfDiscuss can dismiss it after
     * the comment posts.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    /**
     * The same instance is given to AnswerCommentItemAdapter, and listReplyOfDiscuss refills it in
     * place.
     */
    List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> list = new ArrayList<ListReplyOfDiscussResponse.ListReplyOfDiscussItem>();

    AnswerCommentItemAdapter adapter;

    /**
     * This class never assigns it, so each comment request here sends its default of 0 along with
     * a fixed 100.
     */
    int pageNum;

    /** The question this answer answers, from the answer detail; the Answer button answers it. */
    int questionId;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_answer_detail;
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

        // The adapter must be attached before the requests at the end of initViews, because
        // listReplyOfDiscuss notifies it.
        adapter = new AnswerCommentItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);


        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only the comment list, not the answer detail, and
                // listReplyOfDiscuss stops the spinner when the list arrives.
                getPresenter().getCommentListOfAnswer(getIntent().getIntExtra("id", 0), pageNum, 100);
            }
        });

        adapter.setOnReplayItemCallBack(new AnswerCommentItemAdapter.OnReplayItemCallBack() {
            // The like callback is empty, so liking a comment does nothing on this screen.
            @Override
            public void OnGiveGood(int id, boolean opt) {

            }
        });

        llytPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap and replaces the previous reference. Its
                // submitted text is posted as a comment on the answer id from the intent.
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(AnswerDetailActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        getPresenter().addCommentOfAnswer(getIntent().getIntExtra("id", 0), content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });

        llytAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnswerDetailActivity.this, QuestionAnsweringActivity.class);
                // Sends the question id rather than the answer id. It stays 0 until
                // getDetailOfAnswer has run.
                intent.putExtra("id", questionId);
                // Request code 1000 is the one onActivityResult checks.
                startActivityForResult(intent, 1000);
            }
        });

        // Loads the detail and the first comment list as soon as the views are wired, both keyed
        // by the "id" extra.
        getPresenter().getDetailOfAnswer(getIntent().getIntExtra("id", 0));
        getPresenter().getCommentListOfAnswer(getIntent().getIntExtra("id", 0), pageNum, 100);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with code 1000 and RESULT_OK reloads comments. A cancelled answer leaves
        // the list unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getPresenter().getCommentListOfAnswer(getIntent().getIntExtra("id", 0), pageNum, 100);
        }
    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }

    /**
     * Callbacks that serve other screens of the shared view interface are left empty here.
     */
    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {
        // Prefixing with "" makes each field a string, so a null field shows as the text null
        // instead of throwing.
        tvNickname.setText("" + data.nickname);
        tvContent.setText("" + data.content);
        tvTitle.setText("" + data.title);
        // Each count is shown after a fixed label. For example, answerNum 3 displays the label
        // followed by 3.
        tvAnswerNum.setText("回答" + data.answerNum);
        tvBTime.setText("" + data.bTime);
        tvLookNum.setText("浏览" + data.lookNum);
        // Stored for the Answer button's click handler, which reads it when tapped.
        questionId = data.questionId;
        // The avatar is requested at ScreenUtil.dip2px(40) for both width and height, with its URL
        // also made a string by prefixing.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), "" + data.headImg);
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

    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {
        // Stops the refresh spinner, then replaces the whole list with data.data instead of
        // appending, so only the latest response is shown.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {
        // After a comment is posted, closes the dialog and reloads both the answer detail and the
        // comment list.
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

    @Override
    public void QiniuToken(String data) {

    }
}
