/*
 * Shows one exhibition comment, passed as the serializable "data" extra, above a RecyclerView of
 * its replies. The reply button opens XiaoJiangReplyDialog and sends the text through
 * LibArtsPersenter. Likes on list rows go through the adapter's callback to the presenter. After a
 * like result or a posted reply, the activity requests the reply list again with the same
 * arguments as the first load. exhibitionCommentList then replaces the shared list contents and
 * refreshes the adapter.
 */
package com.obrorex.app.mvp.acitvity;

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
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.adapter.SubCommentListAdapter;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArtGallerySubreviewActivity extends BaseActivity<LibArtsView, LibArtsPersenter> implements LibArtsView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.tv_reply_btn)
    TextView tvReplyBtn;
    /**
     * Used only for the comment's date; it has no time of day and uses the default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The same list instance is handed to the adapter and only mutated in place, so
     * notifyDataSetChanged is enough to show new contents.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();

    SubCommentListAdapter adapter;

    /**
     * Replaced on every reply-button click; Commnet dismisses whichever dialog was created last.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lib_books_subreview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The header fields are read straight from this item without a null check, so the caller
        // must supply the "data" extra.
        chapterCommentListResponse.chapterCommentListItem item = (chapterCommentListResponse.chapterCommentListItem) getIntent().getSerializableExtra("data");

        // Loads the avatar at 40 by 40 dp, converted to pixels.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40.0F), ScreenUtil.dip2px(40.0F), item.headImg);
        tvName.setText(item.nickname + "");
        tvType.setText(item.title + "");
        tvContent.setText(item.content + "");
        // createTime is taken as epoch milliseconds.
        tvTime.setText(format.format(new Date(item.createTime)) + "");
        // Numeric counts are appended directly after the fixed prefixes.
        tvRed.setText("阅读" + item.readNum);
        tvHuifu.setText("回复" + item.replyNum);

        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and listener are built per click, so the dialog keeps no state
                // from an earlier attempt.
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(ArtGallerySubreviewActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // The entered text is posted against the "id" extra, which defaults to 0.
                        getPresenter().exhibitionSubreview(getIntent().getIntExtra("id", 0), content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // its parent.
        hudongRecycler.setNestedScrollingEnabled(false);
        adapter = new SubCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(adapter);
        adapter.setOnReplayItemCallBack(new SubCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                // Forwards the row's id and opt flag unchanged to the presenter.
                getPresenter().exhibitionSubreviewGiveGood(id, opt);
            }
        });

        // The first load; each later reload repeats exactly these arguments.
        getPresenter().exhibitionSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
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
    public void CommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void exhibitionList(exhibitionListResponse.exhibitionListResult data) {

    }

    @Override
    public void OpusList(OpusListResponse.OpusListResult data) {

    }

    @Override
    public void CommentGiveGood(boolean data) {
        // Reloads whatever value data has, so the like counts shown come from the server rather
        // than being changed locally.
        getPresenter().exhibitionSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void Commnet(boolean data) {
        // Closes the dialog before acting on the result.
        xiaoJiangReplyDialog.dismiss();
        // The toast appears only on true, but the list reloads in both cases.
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().exhibitionSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void getExhibition(getExhibitionResponse.getExhibitionResult data) {

    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {

    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Clearing before addAll replaces the rows instead of appending them, so repeated reloads
        // do not duplicate replies.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
