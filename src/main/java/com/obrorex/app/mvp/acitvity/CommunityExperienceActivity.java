/*
 * Shows a community's sample article, its member avatars and its paid entry price, all for the
 * community id passed in the "cId" intent extra. initViews sets up a one-row horizontal avatar
 * list and fires three presenter requests with that id. The presenter answers through the
 * CommunityDetailsView callbacks, and only getDetailOfCommunity, getExperienceArticle and
 * getFriendsList change the screen. Each of those replaces what it shows, so a repeated response
 * overwrites rather than appends. Tapping the members row opens CommunityMembersActivity with the
 * same id, and tapping the see link opens the article's detail page.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.obrorex.app.mvp.adapter.CommunityHeadImgAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.widget.JoinCommunityAlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunityExperienceActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter>
        implements CommunityDetailsView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.frinds_recycler)
    RecyclerView frindsRecycler;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_enterCost)
    TextView tvEnterCost;
    @BindView(R.id.llyt_all_friend)
    LinearLayout llytAllFriend;
    @BindView(R.id.tv_see)
    TextView tvSee;

    /**
     * Built in initViews over list; getFriendsList notifies it after refilling that list.
     */
    CommunityHeadImgAdapter adapter;

    /**
     * Formats createTime as month and day only, with no year, in the device's default time zone; a
     * timestamp on 5 March renders as "03月05日".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");


    /**
     * Handed to the adapter when it is built; getFriendsList refills this same object rather than
     * assigning a new list.
     */
    List<getFriendsListResponse.getFriendsListItem> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_experience;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Span count 1 with horizontal orientation gives a single row of avatars that scrolls
        // sideways.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        frindsRecycler.setLayoutManager(mLayoutManager);
        frindsRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new CommunityHeadImgAdapter(this, list);
        frindsRecycler.setAdapter(adapter);
        // A missing "cId" extra falls back to 0, and that 0 is still sent in all three requests.
        getPresenter().getDetailOfCommunity(getIntent().getIntExtra("cId", 0));
        getPresenter().getFriendsList(getIntent().getIntExtra("cId", 0));
        getPresenter().getExperienceArticle(getIntent().getIntExtra("cId", 0));

        llytAllFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same community id on, so the members screen requests the full member
                // list for it.
                Intent intent = new Intent(CommunityExperienceActivity.this, CommunityMembersActivity.class);
                intent.putExtra("cId", getIntent().getIntExtra("cId", 0));
                startActivity(intent);
            }
        });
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
     * These callbacks are required by the shared view interface; this screen leaves their results
     * unused.
     */
    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }

    @Override
    public void getDetailOfCommunity(final getDetailOfCommunityResponse.getDetailOfCommunityResult data) {
        // With enterCost 99 and monthnum 3 the label reads "入社: ¥99元/3月"; this class attaches the
        // click listener only once this response arrives.
        tvEnterCost.setText("入社: ¥" + data.enterCost + "元/" + data.monthnum + "月");
        tvEnterCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog text uses the data captured by this callback, so it reflects the
                // latest response that set the listener.
                final JoinCommunityAlertView alertView = new JoinCommunityAlertView(CommunityExperienceActivity.this, "加入" + data.nickname + "的付费社区", data.enterCost + "元/" + data.monthnum + "月");
                alertView.setClicklistener(new JoinCommunityAlertView.ClickListenerInterface() {
                    // Both buttons only dismiss the dialog; neither one sends a request from here.
                    @Override
                    public void doLeft() {
                        alertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        alertView.dismiss();
                    }
                });
                alertView.show();
            }
        });

    }

    @Override
    public void getExperienceArticle(final getExperienceArticleResponse.getExperienceArticleResult data) {
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        tvNickname.setText("" + data.nickname);
        tvTitle.setText("" + data.title);
        tvContent.setText("" + data.content);
        // createTime is read as epoch milliseconds.
        tvCreateTime.setText("" + dateFormat.format(new Date(data.createTime)));
        // Passes 30dp, converted to pixels for the current screen density, as both size arguments.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), data.headImg);

        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommunityExperienceActivity.this, CommunityDetailOfArticleActivity.class);
                // articleId is captured from this response, so the link opens the article that was
                // delivered last.
                intent.putExtra("id", data.articleId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {
        // Clearing before adding makes a repeated response replace the avatars instead of
        // duplicating them; notifyDataSetChanged then redraws the whole row.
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
        // Binding after super.onCreate looks up the @BindView fields in the window's decor view;
        // any view not yet in the window makes it throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
