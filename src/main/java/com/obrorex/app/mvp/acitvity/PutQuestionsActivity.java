/*
 * Lets the user publish a question with a title and a description. A tap on the submit button runs
 * checkParam. Only if both fields are non-empty does it ask the presenter to post them, together
 * with the "id" extra from the launching intent. The screen implements the shared community detail
 * view interface, so most of its callbacks are left empty. Only DiscussGiveGood reacts, treating
 * its boolean as the outcome of publishing: on success it closes with RESULT_OK, and on failure it
 * stays open.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ToastUtils;

/**
 * 发布问答
 */

public class PutQuestionsActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter>  implements CommunityDetailsView {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_put_questions;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Looks up the same view that tvSubmitBtn is bound to, so both references reach the one
        // button.
        findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkParam()) {
                    // A missing "id" extra is sent as 0.
                    getPresenter().setQuestion(getIntent().getIntExtra("id", 0), edTitle.getText().toString(), edDescribe.getText().toString());
                }
            }
        });
    }

    /**
     * Checks the title first and stops at the first empty field, so at most one toast appears per
     * tap. TextUtils.isEmpty tests only for null or zero length, so text made only of spaces
     * passes.
     */
    public boolean checkParam() {
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("标题不能为空");
            return false;
        }else if (TextUtils.isEmpty(edDescribe.getText().toString())){
            ToastUtils.showToast("请输入内容");
            return false;
        }
        // Both fields hold text.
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

    /**
     * These callbacks, down to listReplyOfDiscuss, come from the shared view interface and do
     * nothing on this screen.
     */
    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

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

    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {
        // Hides the progress indicator kept by the base class, if it is showing.
        if(progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if(data) {
            ToastUtils.showToast("发布成功");
            // RESULT_OK tells an activity that started this one for a result that a question was
            // posted; finish then returns to that activity.
            setResult(RESULT_OK);
            finish();
        }else {
            // On failure the screen stays open with the entered text, so the user can submit
            // again.
            ToastUtils.showToast("发布失败");
        }
    }

    /**
     * The remaining callbacks also do nothing on this screen.
     */
    @Override
    public void ReplyOfDiscuss(Boolean data) {

    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {

    }

    @Override
    public void discussReplyGiveGood(Boolean data) {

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
