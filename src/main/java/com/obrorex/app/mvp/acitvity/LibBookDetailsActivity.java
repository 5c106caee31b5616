/*
 * Shows one book's detail screen: book info, a score summary, a chapter list and a comment list.
 * All of it is fetched through LibBooksPersenter for the id passed in the launching intent's "id"
 * extra, or 0 if that extra is absent. initViews wires two RecyclerViews to adapters backed by
 * lists this activity owns and sets the click handlers, then asks the presenter for detail,
 * chapters and comments. Each answer arrives in a LibBooksView callback that refills a list or
 * sets text views. Posting a comment, liking one and toggling collect each trigger a fresh fetch
 * rather than editing local state.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.adapter.ChapterCommentListAdapter;
import com.obrorex.app.mvp.adapter.ChapterListAdapter;
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIBookPayAlertView;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import java.util.ArrayList;
import java.util.List;

public class LibBookDetailsActivity extends BaseActivity<LibBooksView, LibBooksPersenter> implements LibBooksView {

    /**
     * Shared with chapterListAdapter. chapterList clears and refills this same instance, which is
     * why the adapter sees new items; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<chapterListResponse.chapterListItem> chapterListItems=new ArrayList<>();

    /**
     * Shared with chapterCommentListAdapter in the same way; bookCommentList refills this instance
     * in place.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems=new ArrayList<>();

    /**
     * A new dialog is made on each reply click. bookCommnet dismisses whichever dialog was last
     * created, so that callback relies on one having been shown.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lib_books_detail;
    }

    @Override
    protected void initInjector() {

    }

    @BindView(R.id.zhangjie_recycler)
    RecyclerView zhangjieRecycler;
    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager0=new LinearLayoutManager(this);
        zhangjieRecycler.setLayoutManager(linearLayoutManager0);
        zhangjieRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turned off so this list does not take part in nested scrolling with the view that
        // contains it; the same is done for the comment list below.
        zhangjieRecycler.setNestedScrollingEnabled(false);
        chapterListAdapter=new ChapterListAdapter(this,chapterListItems);
        zhangjieRecycler.setAdapter(chapterListAdapter);
        chapterListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View v, int pos) {
                // A chapter opens ChapterContentDetailsActivity with its id if it is bought or
                // free, and shows a pay dialog otherwise. For example, isBuy false and isFree true
                // opens the chapter. The item is read from the adapter's data at the clicked
                // position.
                if (chapterListAdapter.getData().get(pos).isBuy){
                    Intent intent = new Intent(LibBookDetailsActivity.this, ChapterContentDetailsActivity.class);
                    intent.putExtra("id",chapterListAdapter.getData().get(pos).id);
                    startActivity(intent);
                }else {
                    if (chapterListAdapter.getData().get(pos).isFree){
                        Intent intent = new Intent(LibBookDetailsActivity.this, ChapterContentDetailsActivity.class);
                        intent.putExtra("id",chapterListAdapter.getData().get(pos).id);
                        startActivity(intent);
                    }else {
                        // Both dialog buttons only dismiss the dialog.
                        UIBookPayAlertView alertView = new UIBookPayAlertView(LibBookDetailsActivity.this, "", "", "", "");
                        alertView.setClicklistener(new UIBookPayAlertView.ClickListenerInterface() {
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
                }
            }
        });
        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog=new XiaoJiangReplyDialog(LibBookDetailsActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // Posts the typed text as a comment on the current book id; the result
                        // comes back in bookCommnet.
                        getPresenter().bookCommnet(getIntent().getIntExtra("id",0),content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        hudongRecycler.setNestedScrollingEnabled(false);
        chapterCommentListAdapter=new ChapterCommentListAdapter(this,chapterCommentListItems);
        hudongRecycler.setAdapter(chapterCommentListAdapter);
        chapterCommentListAdapter.setOnReplayItemCallBack(new ChapterCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean option) {
                getPresenter().bookCommentGiveGood(id,option);
            }
        });
        chapterCommentListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(LibBookDetailsActivity.this, LibBookSubreviewActivity.class);
                Bundle mBundle = new Bundle();
                // The whole comment item is passed under "data", and its id separately under "id";
                // putSerializable compiles only because the item type is Serializable.
                mBundle.putSerializable("data", chapterCommentListAdapter.getData().get(pos));
                intent.putExtra("id",chapterCommentListAdapter.getData().get(pos).id);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        // The three requests go out together and their answers may arrive in any order. Each
        // answer fills separate views, so order does not matter. The same paging arguments are
        // reused in every later refetch of comments.
        getPresenter().bookDetail(getIntent().getIntExtra("id",0));
        getPresenter().chapterList(0,1000,getIntent().getIntExtra("id",0));
        getPresenter().bookCommentList(0,1000,getIntent().getIntExtra("id",0));

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score is fetched here rather than in initViews, so it is loaded on first display and
        // again each time the screen returns, for example after LibBookScoreActivity closes.
        getPresenter().scoreInfo(getIntent().getIntExtra("id",0));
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

    ChapterListAdapter chapterListAdapter;
    @Override
    public void chapterList(chapterListResponse.chapterListResult data) {
        // Clear and addAll keep the list instance that the adapter holds. notifyDataSetChanged
        // then redraws every row, since no finer change is known.
        chapterListItems.clear();
        chapterListItems.addAll(data.data);
        chapterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void bookCommnet(Boolean data) {
        // The dialog is dismissed whatever the result. The toast shows only when data is true, but
        // the comment list is refetched in both cases.
        xiaoJiangReplyDialog.dismiss();
        if (data){
            ToastUtils.showToast("发布成功");
        }
        getPresenter().bookCommentList(0,1000,getIntent().getIntExtra("id",0));
    }

    /**
     * Left empty; this screen's comments arrive through bookCommentList instead.
     */
    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    ChapterCommentListAdapter chapterCommentListAdapter;
    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        chapterCommentListAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.tv_collectNum)
    TextView tvCollectNum;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @Override
    public void bookDetail(bookDetailResponse.bookDetailResult data) {
        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        tvBookName.setText(""+data.name);
        tvAuthor.setText(""+data.author);
        tvCollectNum.setText(data.lookNum+"人收藏");
        // The image is loaded at full screen width and 200dp converted to pixels in height.
        LoadingImg(ivImg,ScreenUtil.screenWidth,ScreenUtil.dip2px(200),""+data.img);
        // The label reflects the current state from the server: one text when already collected,
        // the other when not.
        tvCollect.setText(data.isCollect ? "取消收藏" : "收藏");
        // The listener is replaced on each bookDetail and captures that response. A click
        // therefore sends the opposite of the isCollect value it saw. For example, true sends
        // collect(id,false), and the collect callback refetches the detail, which resets both
        // label and listener.
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().collect(getIntent().getIntExtra("id",0),!data.isCollect);
            }
        });
    }

    @BindView(R.id.rat_score)
    RatingBar ratScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_peopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.tv_Pinfen)
    TextView tvPinfen;
    @Override
    public void scoreInfo(scoreInfoResponse.scoreInfoResult data) {
        // Like the collect button, the rating button's listener is rebuilt on every scoreInfo
        // using that response. When alreadyScore is true it only shows a toast; otherwise it opens
        // LibBookScoreActivity for this book id.
        ratScore.setRating(data.score);
        tvScore.setText(data.score+"分");
        tvPeopleNum.setText("("+data.peopleNum+"人)");
        tvPinfen.setText(data.alreadyScore?"已评":"评分");
        tvPinfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.alreadyScore){
                    ToastUtils.showToast("您已经评分过了，不能重复评分");
                }else{
                    Intent intent = new Intent(LibBookDetailsActivity.this, LibBookScoreActivity.class);
                    intent.putExtra("id",getIntent().getIntExtra("id",0));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void chapterContent(chapterContentResponse.chapterContentResult data) {

    }

    @Override
    public void bookCommentGiveGood(boolean data) {
        // The result is ignored; the whole comment list is reloaded so the shown like state comes
        // from the server.
        getPresenter().bookCommentList(0,1000,getIntent().getIntExtra("id",0));
    }

    @Override
    public void collect(Boolean collect){
        // The collect value is ignored; refetching the detail updates the label and rebinds the
        // click listener.
        getPresenter().bookDetail(getIntent().getIntExtra("id",0));
    }

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills this class's @BindView fields from the window's views, so the layout
        // must already be in place when this line runs.
        ButterKnife.bind(this);
    }

    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_reply_btn)
    TextView tvReplyBtn;
}
