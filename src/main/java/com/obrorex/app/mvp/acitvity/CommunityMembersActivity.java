/*
 * Lists the members of the community whose id arrives in the "cId" intent extra. initViews builds
 * a vertical list over a shared member list and asks the presenter for all members. Results reach
 * the screen only through getFriendsList, which replaces the list contents and refreshes the
 * adapter. Every other CommunityDetailsView callback has an empty body, so those responses are
 * ignored here.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obrorex.app.mvp.adapter.CommunityMembersAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CommunityMembersActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter>
        implements CommunityDetailsView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    /**
     * Created in initViews over list, and notified after each refill.
     */
    CommunityMembersAdapter adapter;

    /**
     * Handed to the adapter when it is built; getFriendsList refills this same object and never
     * assigns a new list.
     */
    List<getFriendsListResponse.getFriendsListItem> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_members;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Declares that item changes never alter the RecyclerView's own size, so it can skip a
        // full relayout on updates.
        contentRecycler.setHasFixedSize(true);
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);

        // 列表动画
        contentRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new CommunityMembersAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        // A missing "cId" extra falls back to 0, which is still sent; this screen requests
        // getAllFriendsList, not getFriendsList.
        getPresenter().getAllFriendsList(getIntent().getIntExtra("cId", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        // Each call builds a new presenter around the application object returned by getApp().
        return new CommunityDetailsPresenter(getApp());
    }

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
        // Clear then addAll leaves exactly the latest members, with nothing duplicated and an
        // empty response emptying the list; notifyDataSetChanged then redraws every row.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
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

    @Override
    public void ReplyOfDiscuss(Boolean data) {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate against the window's decor view; any
        // view not present yet makes the binding throw.
        ButterKnife.bind(this);
    }
}
