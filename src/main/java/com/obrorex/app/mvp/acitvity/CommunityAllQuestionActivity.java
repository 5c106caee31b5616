/*
 * Shows the questions of one community, whose id comes from the Intent extra "id" and defaults to
 * 0 when the extra is absent. Three tab labels pick which presenter request runs: getAllQuestion,
 * getMyQuestion or getMyAnswer. A tap highlights its label, empties the shared list and records
 * the choice in currentTab, which pull-to-refresh reads later. Results come back through the
 * CommunityDetailsView callbacks, and getAllQuestion is the only one here that refills the list
 * the adapter shows. Tapping a row opens ProblemDetailActivity with that row's question id.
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
import com.obrorex.app.mvp.adapter.CommunityQuestionAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CommunityAllQuestionActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_wowen)
    TextView tvWowen;
    @BindView(R.id.tv_woda)
    TextView tvWoda;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
   /**
    * Created in initViews over the same list object the callbacks fill, so it stays null until
    * initViews has run.
    */
   CommunityQuestionAdapter adapter;
    // 0 = all questions, 1 = my questions, 2 = my answers; selects what pull-to-refresh reloads.
    int currentTab = 0;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_all_question;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // All three tab handlers follow one pattern: one label gets colorSel and the others
        // color_can_v_send, the list is emptied and redrawn at once so the old tab's rows don't
        // stay on screen while the request runs, and currentTab is set to 0, 1 or 2.
        tvQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuanbu.setTextColor(getResources().getColor(R.color.colorSel));
                tvWowen.setTextColor(getResources().getColor(R.color.color_can_v_send));
                tvWoda.setTextColor(getResources().getColor(R.color.color_can_v_send));
                list.clear();
                adapter.notifyDataSetChanged();
                currentTab = 0;
                getPresenter().getAllQuestion(getIntent().getIntExtra("id", 0));
            }
        });
        tvWowen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuanbu.setTextColor(getResources().getColor(R.color.color_can_v_send));
                tvWowen.setTextColor(getResources().getColor(R.color.colorSel));
                tvWoda.setTextColor(getResources().getColor(R.color.color_can_v_send));
                list.clear();
                adapter.notifyDataSetChanged();
                currentTab = 1;
                getPresenter().getMyQuestion(getIntent().getIntExtra("id", 0));
            }
        });
        tvWoda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuanbu.setTextColor(getResources().getColor(R.color.color_can_v_send));
                tvWowen.setTextColor(getResources().getColor(R.color.color_can_v_send));
                tvWoda.setTextColor(getResources().getColor(R.color.colorSel));
                list.clear();
                adapter.notifyDataSetChanged();
                currentTab = 2;
                getPresenter().getMyAnswer(getIntent().getIntExtra("id", 0));
            }
        });
        // A vertical list with smooth scrollbars whose own nested scrolling is turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that changes to the adapter's contents never change the
        // RecyclerView's own size, so it can skip re-measuring itself on each update.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new CommunityQuestionAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // The clicked position indexes the adapter's data, and only that item's questionId is
        // passed on; for example, a tap on row 2 sends the questionId of element 2 under the extra
        // "id".
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CommunityAllQuestionActivity.this, ProblemDetailActivity.class);
                intent.putExtra("id", adapter.getData().get(position).questionId);
                startActivity(intent);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the list of the highlighted tab.
                if (currentTab == 1) {
                    getPresenter().getMyQuestion(getIntent().getIntExtra("id", 0));
                } else if (currentTab == 2) {
                    getPresenter().getMyAnswer(getIntent().getIntExtra("id", 0));
                } else {
                    getPresenter().getAllQuestion(getIntent().getIntExtra("id", 0));
                }
            }
        });
        // First load fetches all questions, which matches the default currentTab of 0 and the
        // initial tab state.
        getPresenter().getAllQuestion(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        // The presenter is built from the app object returned by getApp, the base class's
        // accessor.
        return new CommunityDetailsPresenter(getApp());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * After the discussion like call reports back, the like info for the same id is requested
     * again; its DiscussGoodInfo callback in this class does nothing with the result.
     */
    @Override
    public void DiscussGiveGood(boolean data) {
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    }

    /**
     * Declared here but initialized along with the other fields, before initViews runs, so the
     * adapter and every callback share this one instance.
     */
    List<getAllQuestionResponse.getAllQuestionItem> list = new ArrayList<>();
    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {
        // Clearing before addAll replaces the list instead of appending, so repeated refreshes
        // never duplicate rows.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
        // Ends the spinner shown by a pull-to-refresh; after a tab tap, when no refresh is
        // running, this changes nothing.
        swipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {

    }
}
