/*
 * Shows one comment, received as the "data" serializable extra, together with the replies to it,
 * and lets the user post a reply. initViews fills the header from that item and makes the reply
 * button open a dialog whose text goes to the presenter's bookSubreview. It also sets up the
 * recycler over a list that the adapter shares, then requests the replies. bookCommentList
 * replaces the list contents, while bookCommnet (after a post) and bookCommentGiveGood (after a
 * like) request the list again. Each request uses the "id" extra, which defaults to 0.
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

public class LibBookSubreviewActivity extends BaseActivity<LibBooksView, LibBooksPersenter>   implements LibBooksView {
    /**
     * The adapter holds this same list instance, so bookCommentList changes its contents in place
     * instead of replacing it; assigning a new list would leave the adapter showing the old one.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();
    SubCommentListAdapter adapter;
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
    /**
     * A new dialog is created on every reply tap; bookCommnet dismisses the most recent one.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lib_books_subreview;
    }

    @Override
    protected void initInjector() {

    }


    /**
     * Used only for the header time, which shows year-month-day.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initViews() {

        // The extra must be a chapterCommentListItem, or the cast throws.
        final chapterCommentListResponse.chapterCommentListItem data = (chapterCommentListResponse.chapterCommentListItem) getIntent().getSerializableExtra("data");
        // The avatar is loaded at 40dp square, converted to pixels for this screen's density.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), data.headImg);
        // The "" + concatenation turns each value into a string, so a numeric field is not taken
        // by setText as a resource id; a null field shows as the text "null".
        tvName.setText("" + data.nickname);
        tvType.setText("" + data.title);
        tvContent.setText("" + data.content);
        // createTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone.
        tvTime.setText("" + format.format(new Date(data.createTime)));
        // "阅读" prefixes the read count and "回复" prefixes the reply count.
        tvRed.setText("阅读" + data.readNum);
        tvHuifu.setText("回复" + data.replyNum);

        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(LibBookSubreviewActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // The reply is posted against the "id" extra, not against the id inside
                        // the data item.
                        getPresenter().bookSubreview(getIntent().getIntExtra("id", 0), content);
                    }
                });
                xiaoJiangReplyDialog.show();

            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not scroll on its own and moves with its parent
        // container.
        hudongRecycler.setNestedScrollingEnabled(false);
        adapter = new SubCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(adapter);


        // A like or unlike tapped on a reply is forwarded with that reply's id and the opt flag.
        adapter.setOnReplayItemCallBack(new SubCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                // 点赞
                getPresenter().bookSubreviewGiveGood(id, opt);
            }
        });
        // The same arguments, 0 and 1000, are used by every reload of the reply list in this
        // class.
        getPresenter().bookSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front; this class's scoreInfo callback is
        // empty.
        getPresenter().scoreInfo(getIntent().getIntExtra("id", 0));
    }

    @NonNull
    @Override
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
        // The dialog closes and the list reloads whatever the result is; the toast saying the post
        // succeeded appears only when data is true.
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().bookSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }


    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Clearing before adding replaces the old replies rather than appending to them.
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
        // The list is reloaded so the like counts shown match the server.
        getPresenter().bookSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void collect(Boolean collect) {

    }
}
