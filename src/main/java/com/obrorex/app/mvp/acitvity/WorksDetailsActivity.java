/*
 * Shows one work's details and its comment list, fetched through LibArtsPersenter using the int
 * extra "id" from the launching intent, which is 0 if absent. initViews wires the comment
 * RecyclerView, its like and item-click callbacks and the publish button, then requests the detail
 * and the comment list. The presenter answers through the LibArtsView callbacks: opusDetail fills
 * the header views and CommentList replaces the shown comments. Both a like and a posted comment
 * trigger a full reload of the list. The exhibition and opus-list callbacks are left empty here.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.adapter.ChapterCommentListAdapter;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import java.util.ArrayList;
import java.util.List;

public class WorksDetailsActivity extends BaseActivity<LibArtsView, LibArtsPersenter> implements LibArtsView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_opusImg)
    ImageView ivOpusImg;
    @BindView(R.id.tv_opusName)
    TextView tvOpusName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.llyt_zan)
    LinearLayout llytZan;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exhibitionHall)
    TextView tvExhibitionHall;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;

    @BindView(R.id.ivTitle)
    TextView ivTitle;

    ChapterCommentListAdapter chapterCommentListAdapter;
    /**
     * Backing list handed to the adapter at construction. CommentList refills this same instance
     * instead of assigning a new list.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();
    /**
     * Created anew on each publish tap, and Commnet dismisses whichever instance was created last.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_works_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turns off the RecyclerView's own nested scrolling, leaving the drag to an enclosing
        // scroll container.
        hudongRecycler.setNestedScrollingEnabled(false);
        chapterCommentListAdapter = new ChapterCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(chapterCommentListAdapter);

        // Liking or unliking a comment sends the comment id and the opt flag to the presenter. The
        // result arrives later through CommentGiveGood.
        chapterCommentListAdapter.setOnReplayItemCallBack(new ChapterCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                getPresenter().opusCommentGiveGood(id, opt);
            }
        });
        chapterCommentListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the reply detail screen for the tapped comment, passing the whole item
                // under "data".
                Intent intent = new Intent(WorksDetailsActivity.this, WorkdDetailsSubreviewActivity.class);
                Bundle bundle = new Bundle();
                // The item's id is also passed as a separate "id" extra.
                bundle.putSerializable("data", chapterCommentListAdapter.getData().get(position));
                intent.putExtra("id", chapterCommentListAdapter.getData().get(position).id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(WorksDetailsActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // Posts the typed text against the work id, read again from the intent.
                        // Success is reported through Commnet.
                        getPresenter().opusComment(getIntent().getIntExtra("id", 0), content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });
        // Both requests go through the presenter. The list request passes the fixed arguments 1
        // and 1000 ahead of the id, and every reload below uses the same values.
        getPresenter().opusDetail(getIntent().getIntExtra("id", 0));
        getPresenter().opusCommentList(1, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public LibArtsPersenter createPresenter() {
        return new LibArtsPersenter(getApp());
    }

    @Override
    public void exhibitionList(exhibitionListResponse.exhibitionListResult data) {

    }

    @Override
    public void OpusList(OpusListResponse.OpusListResult data) {

    }

    @Override
    public void getExhibition(getExhibitionResponse.getExhibitionResult data) {

    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {
        // Concatenating with "" turns a null field into the text "null" and lets numeric fields be
        // shown as text.
        tvOpusName.setText("" + data.opusName);
        tvAuthor.setText("" + data.author);
        tvIntroduce.setText("" + data.introduce);
        // The cover is loaded square at full screen width. The exhibition image below uses 80 by
        // 100 dp converted to pixels.
        LoadingImg(ivOpusImg, ScreenUtil.screenWidth, ScreenUtil.screenWidth, data.opusImg);
        tvName.setText(data.exhibitionName);
        tvExhibitionHall.setText(data.exhibitionHall);
        tvDec.setText("" + data.endTime);
        tvZan.setText("" + data.goodNum);
        tvReadNum.setText("阅读" + data.readNum);
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(80), ScreenUtil.dip2px(100), data.exhibitionImg);
    }

    @Override
    public void CommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Clearing before addAll makes each response replace the shown comments rather than append
        // to them.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        chapterCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void CommentGiveGood(boolean data) {
        // A like response of either value triggers a full reload with the same arguments as
        // initViews.
        getPresenter().opusCommentList(1, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void Commnet(boolean data) {
        // Closes the input dialog and reloads the list so the new comment shows, whatever the
        // boolean result.
        xiaoJiangReplyDialog.dismiss();
        getPresenter().opusCommentList(1, 1000, getIntent().getIntExtra("id", 0));
    }
}
