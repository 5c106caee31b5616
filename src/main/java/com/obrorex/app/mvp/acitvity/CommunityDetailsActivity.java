/*
 * Shows one community: its picture, theme and nickname, a horizontal row of head images from the
 * friends list, and a list that holds either articles or answers. Every request is keyed by the
 * int extra "cId", which falls back to 0 when absent. initViews builds both lists, starts the
 * detail, friends and article requests through the presenter, and installs the click handlers. The
 * presenter answers through the view callbacks, which replace the backing lists and notify the
 * adapters. Two text tabs switch the answer adapter's mode, and that mode decides which activity
 * an item opens and what is reloaded after a RESULT_OK return.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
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
import com.obrorex.app.mvp.adapter.CommunityAnswerAdapter;
import com.obrorex.app.mvp.adapter.CommunityHeadImgAdapter;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsView,CommunityDetailsPresenter> implements CommunityDetailsView{
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_shezhang)
    TextView tvShezhang;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sheyuan)
    TextView tvSheyuan;
    @BindView(R.id.frinds_recycler)
    RecyclerView frindsRecycler;
    @BindView(R.id.llyt_see_friend)
    LinearLayout llytSeeFriend;
    @BindView(R.id.tv_put_questions)
    TextView tvPutQuestions;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;
    @BindView(R.id.llyt_all_friend)
    LinearLayout llytAllFriend;
    /**
     * The adapters hold these exact list instances, so the lists are changed in place with clear
     * and addAll and never reassigned, and each change is followed by a notify call.
     */
    CommunityHeadImgAdapter adapter;
    CommunityAnswerAdapter communityAnswerAdapter;
    List<getFriendsListResponse.getFriendsListItem> list=new ArrayList<>();
    List<getArticleListResponse.getArticleListItem> getArticleListItems=new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A grid with one span and horizontal orientation lays the head images out as a single
        // scrolling row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        frindsRecycler.setLayoutManager(mLayoutManager);
        frindsRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter=new CommunityHeadImgAdapter(this,list);
        frindsRecycler.setAdapter(adapter);
        // A fixed size lets RecyclerView skip re-measuring itself when the items change; nested
        // scrolling is turned off so this list does not coordinate its scrolling with a scrolling
        // parent.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        communityAnswerAdapter=new CommunityAnswerAdapter(this,getArticleListItems);
        contentRecycler.setAdapter(communityAnswerAdapter);
        // The detail and friends requests start here; the article request is sent last, after all
        // listeners are attached.
        getPresenter().getDetailOfCommunity(getIntent().getIntExtra("cId",0));
        getPresenter().getFriendsList(getIntent().getIntExtra("cId",0));
        tvShezhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShezhang.setTextColor(getResources().getColor(R.color.colorSel));
                tvSheyuan.setTextColor(getResources().getColor(R.color.color_can_v_send));
                llytSeeFriend.setVisibility(View.GONE);
                // This tab empties the head image row and switches the adapter out of answer mode
                // before requesting articles.
                list.clear();
                adapter.notifyDataSetChanged();
                communityAnswerAdapter.setAnswer(false);
                getPresenter().getArticleList(getIntent().getIntExtra("cId",0));
            }
        });
        tvSheyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShezhang.setTextColor(getResources().getColor(R.color.color_can_v_send));
                tvSheyuan.setTextColor(getResources().getColor(R.color.colorSel));
                llytSeeFriend.setVisibility(View.VISIBLE);
                // This tab shows the see-friends link again and clears the row before refetching
                // the friends list, so the row stays empty until that response arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                communityAnswerAdapter.setAnswer(true);
                getPresenter().getAnswerList(getIntent().getIntExtra("cId",0));
                getPresenter().getFriendsList(getIntent().getIntExtra("cId",0));
            }
        });
        llytSeeFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CommunityDetailsActivity.this,CommunityMembersActivity.class);
                // The other target screens read the id under "id", but the members screen receives
                // it under "cId".
                intent.putExtra("cId",getIntent().getIntExtra("cId",0));
                startActivity(intent);
            }
        });
        communityAnswerAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The mode is read at click time, not when the data arrived, and position indexes
                // the adapter's current data; answer mode opens the item's answerId and the other
                // mode opens its articleId.
                if (communityAnswerAdapter.isAnswer()){
                    Intent intent=new Intent(CommunityDetailsActivity.this,AnswerDetailActivity.class);
                    intent.putExtra("id",communityAnswerAdapter.getData().get(position).answerId);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(CommunityDetailsActivity.this,CommunityDetailOfArticleActivity.class);
                    intent.putExtra("id",communityAnswerAdapter.getData().get(position).articleId);
                    startActivity(intent);
                }
            }
        });
        tvAllQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CommunityDetailsActivity.this,CommunityAllQuestionActivity.class);
                intent.putExtra("id",getIntent().getIntExtra("cId",0));
                startActivity(intent);
            }
        });
        // This is the first article list load; nothing in initViews sets the adapter mode before
        // it.
        getPresenter().getArticleList(getIntent().getIntExtra("cId",0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Builds the presenter from the application object; NonNull promises the base class a
     * presenter.
     */
    @Override
    @NonNull
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }
    /**
     * The question detail is ignored here; this and the other empty overrides below exist only to
     * satisfy the view interface.
     */
    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }
    /**
     * Request code 1000 is shared by the article and question launches in getDetailOfCommunity,
     * and only a RESULT_OK return reloads, choosing what to reload by the current mode. Outside
     * answer mode it also clears the head image row, as that tab's click does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1000&&resultCode==RESULT_OK){
            if (!communityAnswerAdapter.isAnswer()){
                list.clear();
                adapter.notifyDataSetChanged();
                getPresenter().getArticleList(getIntent().getIntExtra("cId",0));
            }else{
                getPresenter().getAnswerList(getIntent().getIntExtra("cId",0));
                getPresenter().getFriendsList(getIntent().getIntExtra("cId",0));
            }
        }
    }

    @Override
    public void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult data) {
        // The image is requested at the screen width and at 250 dp converted to pixels.
        LoadingImg(ivImg,ScreenUtil.screenWidth,ScreenUtil.dip2px(250), data.headImg);
        // Prefixing an empty string turns a null field into the text "null" instead of throwing.
        tvTheme.setText(""+data.theme);
        tvNickname.setText(""+data.nickname);
        // Level 0 or 1 gets the publish-article label and opens SetArticleActivity, and any other
        // level gets the ask-question label and opens PutQuestionsActivity. Both launch with
        // request code 1000 so that onActivityResult can reload. The listener is set only when the
        // detail arrives, so the button does nothing before then.
        if (data.level==0||data.level==1){
            tvPutQuestions.setText("发布文章");
            tvPutQuestions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(CommunityDetailsActivity.this,SetArticleActivity.class);
                    intent.putExtra("id",getIntent().getIntExtra("cId",0));
                    startActivityForResult(intent,1000);
                }
            });
        }else{
            tvPutQuestions.setText("提问");
            tvPutQuestions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(CommunityDetailsActivity.this,PutQuestionsActivity.class);
                    intent.putExtra("id",getIntent().getIntExtra("cId",0));
                    startActivityForResult(intent,1000);
                }
            });
        }
    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {
        // The result is itself the collection of items and is copied in whole; an empty result
        // leaves the row empty.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {

    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {
        // Article items come from the result's data field, and the list is replaced rather than
        // appended, so repeated loads do not duplicate entries.
        getArticleListItems.clear();
        getArticleListItems.addAll(data.data);
        communityAnswerAdapter.notifyDataSetChanged();
    }

    /**
     * The discussion and reply callbacks are left empty, so their results are dropped here.
     */
    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean Obj) {

    }

    @Override
    public void discussReplyGiveGood(Boolean Obj) {

    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean Obj) {

    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {

    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean Obj) {

    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    /**
     * The token callback is empty as well; this screen does nothing with the token.
     */
    @Override
    public void QiniuToken(String data) {
    }
}
