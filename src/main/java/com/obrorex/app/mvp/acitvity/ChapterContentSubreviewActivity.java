/*
 * Shows a single chapter comment with its replies below it, and lets the reader post a reply or
 * like one. The header is filled once from the comment object passed in the "data" intent extra.
 * The comment id from the "id" extra is re-read from the intent for each reply list request and
 * each reply post. Replies arrive through the bookCommentList callback and replace the shared list
 * in place. Posting and liking both end in a full reload of that list.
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
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.adapter.SubCommentListAdapter;
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChapterContentSubreviewActivity extends BaseActivity<LibBooksView, LibBooksPersenter> implements LibBooksView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    @BindView(R.id.tv_reply_btn)
    TextView tvReplyBtn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    XiaoJiangReplyDialog xiaoJiangReplyDialog;
    SubCommentListAdapter adapter;
    /**
     * Shared with the adapter; bookCommentList refills this same instance.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();
    /**
     * Formats the comment's creation time as a year-month-day date, without a time of day.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lib_books_subreview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Expects the Serializable comment item that ChapterContentDetailsActivity puts under
        // "data".
        chapterCommentListResponse.chapterCommentListItem data = (chapterCommentListResponse.chapterCommentListItem) getIntent().getSerializableExtra("data");
        // Loads the avatar into a 40 dp square, converted to pixels for the current screen
        // density.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), data.headImg);
        // String concatenation turns any value, including null, into displayable text.
        tvName.setText("" + data.nickname);
        tvType.setText("" + data.title);
        tvContent.setText("" + data.content);
        // new Date treats the numeric createTime as milliseconds since the epoch.
        tvTime.setText("" + format.format(new Date(data.createTime)));
        // The read and reply counts are shown as a label prefix followed by the number.
        tvRed.setText("阅读" + data.readNum);
        tvHuifu.setText("回复" + data.replyNum);
        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(ChapterContentSubreviewActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // Each reply goes to the comment id from the "id" extra, or 0 if that
                        // extra is missing.
                        getPresenter().chapterSubreview(getIntent().getIntExtra("id", 0), content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        hudongRecycler.setNestedScrollingEnabled(false);
        adapter = new SubCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(adapter);
        // A like toggle sends the reply id and flag; the answer comes back through
        // bookCommentGiveGood.
        adapter.setOnReplayItemCallBack(new SubCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int csId, boolean opt) {
                getPresenter().chapterSubreviewGiveGood(csId,opt);
            }
        });
        // Initial load of the reply list, with the same 0 and 1000 arguments used for every later
        // reload.
        getPresenter().chapterSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public LibBooksPersenter createPresenter() {
        return new LibBooksPersenter(getApp());
    }


    @Override
    public void bookType(bookTypeResponse.bookTypeResult data) {

    }

    @Override
    public void bookList(bookListResponse.bookListResult data) {

    }

    @Override
    public void chapterList(chapterListResponse.chapterListResult data) {

    }

    @Override
    public void bookCommnet(Boolean data) {
        // Closes the reply dialog and reloads the replies whatever the result; the toast appears
        // only when the post succeeded.
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().chapterSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Clears first so each response fully replaces the shown replies.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bookDetail(bookDetailResponse.bookDetailResult data) {

    }

    @Override
    public void scoreInfo(scoreInfoResponse.scoreInfoResult data) {

    }

    @Override
    public void chapterContent(chapterContentResponse.chapterContentResult data) {

    }

    @Override
    public void bookCommentGiveGood(boolean data) {
        // Reloads after a like so the counts shown match the server.
        getPresenter().chapterSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void collect(Boolean data) {

    }
}
