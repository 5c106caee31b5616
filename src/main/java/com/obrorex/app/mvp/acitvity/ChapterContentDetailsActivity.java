/*
 * Shows one book chapter's text with its comment list and lets the reader post comments, like
 * them, open a comment's replies, step to the previous or next chapter, and restyle the text. The
 * current chapter id lives in bcId. It starts from the "id" intent extra, and each chapterContent
 * response and each prev/next click replaces it. Comment posts and list reloads read it at the
 * time they run. Requests go to the presenter, and its answers come back through the LibBooksView
 * callbacks below, which refill the shared list or rebind the navigation buttons. The text colours
 * and size are read from PreferencesUtility at start and written back whenever the style dialog
 * changes them.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.EditBookBgDialog;
import com.obrorex.app.widget.UIBookPayAlertView;
import com.obrorex.app.widget.XiaoJiangReplyDialog;

import java.util.ArrayList;
import java.util.List;

public class ChapterContentDetailsActivity extends BaseActivity<LibBooksView, LibBooksPersenter> implements LibBooksView {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_chapter_content)
    TextView tvChapterContent;
    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.iv_edit_bg)
    ImageView ivEditBg;
    /**
     * Rebuilt on every publish click; bookCommnet dismisses whichever instance is stored here
     * last.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;
    ChapterCommentListAdapter chapterCommentListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();
    /**
     * Id of the chapter on screen; every content, comment-list and comment-post request in this
     * class uses it.
     */
    int bcId;

    PreferencesUtility preferencesUtility;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chapter_content_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        preferencesUtility = PreferencesUtility.getInstance(this);
        // Falls back to 0 when the caller passed no "id" extra.
        bcId = getIntent().getIntExtra("id", 0);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling keeps the comment list from handling scroll gestures as a
        // nested child.
        hudongRecycler.setNestedScrollingEnabled(false);
        chapterCommentListAdapter = new ChapterCommentListAdapter(this, chapterCommentListItems);
        hudongRecycler.setAdapter(chapterCommentListAdapter);
        // A like toggle forwards the comment id and flag to the presenter; its reply arrives in
        // bookCommentGiveGood, which reloads the list.
        chapterCommentListAdapter.setOnReplayItemCallBack(new ChapterCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int caId, boolean opt) {
                getPresenter().chapterCommentGiveGood(caId, opt);
            }
        });
        chapterCommentListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The reply screen reads the whole comment from the "data" extra for its header
                // and the comment id from "id" for loading and posting replies.
                Intent intent = new Intent(ChapterContentDetailsActivity.this, ChapterContentSubreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", chapterCommentListAdapter.getData().get(position));
                intent.putExtra("id", chapterCommentListAdapter.getData().get(position).id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Content and comments are requested separately, so either may arrive first;
        // chapterContent only touches the text and buttons, and chapterCommentList only touches
        // the list.
        getPresenter().chapterContent(bcId);
        getPresenter().chapterCommentList(0, 1000, bcId);
        tvCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catalog button simply closes this screen, returning to whatever opened it.
                finish();
            }
        });
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(ChapterContentDetailsActivity.this);
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        // Posts against bcId as it is when the text is sent, so after navigating
                        // the comment goes to the newly shown chapter.
                        getPresenter().chapterCommnet(bcId, content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });

        // Color.parseColor throws IllegalArgumentException if a stored colour string is not a
        // valid colour.
        tvChapterContent.setBackgroundColor(Color.parseColor(preferencesUtility.getTextBg()));
        tvChapterContent.setTextColor(Color.parseColor(preferencesUtility.getTextColor()));
        tvChapterContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, preferencesUtility.getTextSize());
        ivEditBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditBookBgDialog dialog = new EditBookBgDialog(ChapterContentDetailsActivity.this);
                dialog.setOnChangeBookStyle(new EditBookBgDialog.OnChangeBookStyle() {
                    @Override
                    public void changeTextViewSize(int size) {
                        // The new size is applied in sp, matching how the saved size is applied at
                        // start, and then saved for later visits.
                        tvChapterContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        preferencesUtility.setTextSize(size);
                    }

                    @Override
                    public void changeBgAndTextColor(String bgColor, String textColor) {
                        // Both colours are applied first and then saved, so the next launch starts
                        // with the same style.
                        tvChapterContent.setBackgroundColor(Color.parseColor(bgColor));
                        tvChapterContent.setTextColor(Color.parseColor(textColor));
                        preferencesUtility.setTextBg(bgColor);
                        preferencesUtility.setTextColor(textColor);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public LibBooksPersenter createPresenter() {
        return new LibBooksPersenter(getApp());
    }


    /**
     * The shared view interface covers several screens; callbacks this screen does not use are
     * left empty.
     */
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
        // The dialog is closed and the list reloaded whatever the result; the success toast
        // appears only when the result is true.
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().chapterCommentList(0, 1000, bcId);
    }

    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Replaces the whole list with the response, since each request uses the same 0 and 1000
        // arguments rather than appending pages.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        chapterCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookDetail(bookDetailResponse.bookDetailResult data) {

    }

    @Override
    public void scoreInfo(scoreInfoResponse.scoreInfoResult data) {

    }

    @Override
    public void chapterContent(chapterContentResponse.chapterContentResult data) {
        // Takes the id from the response so later posts and reloads target the chapter actually
        // shown.
        bcId = data.id;
        tvChapterContent.setText("" + data.content);

        // Listeners are rebound on every response, and each one captures this response's data, so
        // a click always uses the neighbours of the chapter now shown.
        tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null upPage means there is no previous chapter, and only the toast is shown.
                if (data.upPage != null) {
                    // A bought chapter loads; an unbought one loads only when isFree equals 1; any
                    // other case opens the pay alert, and both of its buttons just dismiss it
                    // without loading anything.
                    if (data.upPage.isBuy) {
                        bcId = data.upPage.bcId;
                        getPresenter().chapterContent(bcId);
                        getPresenter().chapterCommentList(0, 1000, bcId);
                    } else {
                        if (data.upPage.isFree == 1) {
                            //免费
                            bcId = data.upPage.bcId;
                            getPresenter().chapterContent(bcId);
                            getPresenter().chapterCommentList(0, 1000, bcId);
                        } else {
                            final UIBookPayAlertView alertView = new UIBookPayAlertView(ChapterContentDetailsActivity.this, "", "", "", "");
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
                } else {
                    ToastUtils.showToast("没有上一章了");
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the previous-chapter button, applied to downPage.
                if (data.downPage != null) {

                    if (data.downPage.isBuy) {
                        bcId = data.downPage.bcId;
                        getPresenter().chapterContent(bcId);
                        getPresenter().chapterCommentList(0, 1000, bcId);
                    } else {
                        if (data.downPage.isFree == 1) {
                            //免费
                            bcId = data.downPage.bcId;
                            getPresenter().chapterContent(bcId);
                            getPresenter().chapterCommentList(0, 1000, bcId);
                        } else {
                            final UIBookPayAlertView alertView = new UIBookPayAlertView(ChapterContentDetailsActivity.this, "", "", "", "");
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

                } else {
                    ToastUtils.showToast("没有下一章了");
                }
            }
        });

    }

    @Override
    public void bookCommentGiveGood(boolean data) {
        // Reloads the comment list so the changed like state and count come from the server.
        getPresenter().chapterCommentList(0, 1000, bcId);
    }

    @Override
    public void collect(Boolean data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
