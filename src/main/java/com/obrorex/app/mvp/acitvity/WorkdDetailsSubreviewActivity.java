/*
 * Shows one comment passed in the intent together with its replies, and lets the user post a reply
 * or like one. initViews fills the header from the serialized data extra, sets up the reply list
 * and requests it with opusSubreviewList for the id extra. Posting goes through a reply dialog to
 * opusSubreview, and liking goes from the adapter callback to opusSubreviewGiveGood. Their results
 * arrive in Commnet and CommentGiveGood, and both request the list again. The list arrives in
 * exhibitionCommentList, which replaces the items.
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

public class WorkdDetailsSubreviewActivity extends BaseActivity<LibArtsView, LibArtsPersenter> implements LibArtsView {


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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    @BindView(R.id.tv_reply_btn)
    TextView tvReplyBtn;
    /**
     * Given to the adapter; exhibitionCommentList clears and refills this instance in place.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();
    SubCommentListAdapter adapter;
    /**
     * Created anew on each tap of the reply button and kept so Commnet can dismiss the dialog that
     * sent the reply.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;
    /**
     * Formats the creation time as year, month and day only, without the time of day.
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
        // The data extra must hold a serialized chapterCommentListItem; if it is missing, data is
        // null and the field reads below throw.
        chapterCommentListResponse.chapterCommentListItem data = (chapterCommentListResponse.chapterCommentListItem) getIntent().getSerializableExtra("data");
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), data.headImg);
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null.
        tvName.setText(data.nickname + "");
        tvType.setText(data.title + "");
        tvContent.setText(data.content + "");
        // createTime is taken as milliseconds since the epoch, which is what new Date expects.
        tvTime.setText(format.format(new Date(data.createTime)) + "");
        tvRed.setText("阅读" + data.readNum);
        tvHuifu.setText("回复" + data.replyNum);
        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(WorkdDetailsSubreviewActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // The reply is sent against the id extra (default 0), the same id used to
                        // load the list.
                        getPresenter().opusSubreview(getIntent().getIntExtra("id",0),content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list scrolls with its surrounding container rather than
        // on its own.
        hudongRecycler.setNestedScrollingEnabled(false);
        adapter = new SubCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(adapter);
        adapter.setOnReplayItemCallBack(new SubCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {

                // Passes on the reply id and the like flag from the adapter; the list is reloaded
                // once CommentGiveGood reports back.
                getPresenter().opusSubreviewGiveGood(id,opt);


            }
        });
        // Every load in this class passes 0 and 1000 as the first two arguments together with the
        // id extra.
        getPresenter().opusSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));


    }

    @Override
    protected void updateViews(boolean isRefresh) {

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
        // Reloads whether or not the like succeeded.
        getPresenter().opusSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));

    }

    @Override
    public void Commnet(boolean data) {
        // The dialog closes before the result is checked, so it closes even when posting failed.
        // The toast appears only on success, and the list reloads in both cases.
        xiaoJiangReplyDialog.dismiss();
        if (data){
            ToastUtils.showToast("发布成功");

        }
        getPresenter().opusSubreviewList(0, 1000, getIntent().getIntExtra("id", 0));

    }

    @Override
    public void getExhibition(getExhibitionResponse.getExhibitionResult data) {

    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {

    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Replaces the current replies with the new ones rather than appending them, then
        // refreshes the adapter.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LibArtsPersenter createPresenter() {
        return new LibArtsPersenter(getApp());
    }
}
