/*
 * Lets the user type an answer and submit it for the item whose id arrived in the launching
 * intent. The submit button runs checkParam and, if it passes, asks CommunityDetailsPresenter to
 * send the answer; the presenter reports back through ReplyOfDiscuss, which ends the screen with
 * RESULT_OK. Apart from ReplyOfDiscuss, the view callbacks implemented here have empty bodies.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ToastUtils;

public class QuestionAnsweringActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_answering;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void initViews() {
        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkParam()){
                    // A missing "id" extra sends 0 as the id. The text is sent as typed, without
                    // trimming.
                    getPresenter().setAnswer(getIntent().getIntExtra("id", 0),edDescribe.getText().toString());
                }
            }
        });
    }

    /**
     * Returns false and shows a toast only when the field holds no characters at all;
     * TextUtils.isEmpty does not trim, so an entry of three spaces has length 3 and passes.
     */
    public boolean checkParam() {
        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return false;
        }
        return true;
    }


    @Override
    protected void updateViews(boolean isRefresh) {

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
    public void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult data) {

    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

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

    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    /**
     * Closes the screen and reports RESULT_OK to the caller for any Boolean the presenter passes,
     * since the value is never read.
     */
    @Override
    public void ReplyOfDiscuss(Boolean data) {
        dismissLoading();
        // The result must be set before finish for the caller to receive it.
        setResult(RESULT_OK);
        finish();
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

    /**
     * ButterKnife.bind searches the window's decor view, so the layout has to be installed by the
     * time this line runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
