/*
 * Shows a list of articles in two categories, chosen by two tab labels, and opens a detail screen
 * when an item is tapped. initViews wires a vertical RecyclerView to an adapter over the list
 * field and asks the presenter for category 0. Tab taps, pull-to-refresh and the first load all go
 * through getPresenter().articleList, whose result comes back through the articleList callback,
 * which replaces the list contents. The other view callbacks are empty, and any error the
 * presenter reports shows a toast and closes the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickListener;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.bean.peekArticleResponse;
import com.obrorex.app.mvp.adapter.ArticlesAdapter;
import com.obrorex.app.mvp.presenter.ArticlesPeekPersenter;
import com.obrorex.app.mvp.view.ArticlesPeekView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIAlertView;

import java.util.ArrayList;
import java.util.List;

public class ArticlesPeekActivity extends BaseActivity<ArticlesPeekView, ArticlesPeekPersenter> implements ArticlesPeekView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.llyt_artcles_one)
    TextView llytArtclesOne;
    @BindView(R.id.llyt_artcles_tow)
    TextView llytArtclesTow;
    /**
     * Handed to the adapter in initViews; articleList clears and refills this same object rather
     * than assigning a new one.
     */
    List<articleListResponse.articleListItem> list = new ArrayList<>();
    ArticlesAdapter adapter;
    /**
     * Selected category, 0 or 1; set by the tab listeners and reused by pull-to-refresh, so a
     * refresh reloads the tab that is showing.
     */
    int articleType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_artcles_peek;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Starts on category 0, the value the first tab's listener also sets.
        articleType = 0;
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager1);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ArticlesAdapter(ArticlesPeekActivity.this, list);
        contentRecycler.setAdapter(adapter);
        // First load; every request in this class passes the same fixed 0 and 10, with only
        // articleType varying.
        getPresenter().articleList(articleType, 0, 10);
        llytArtclesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // White text marks the selected tab and black the other one; the second tab's
                // listener does the reverse.
                llytArtclesOne.setTextColor(getResources().getColor(R.color.white));
                llytArtclesTow.setTextColor(getResources().getColor(R.color.black));
                articleType = 0;
                getPresenter().articleList(articleType, 0, 10);
            }
        });
        llytArtclesTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llytArtclesOne.setTextColor(getResources().getColor(R.color.black));
                llytArtclesTow.setTextColor(getResources().getColor(R.color.white));
                articleType = 1;
                getPresenter().articleList(articleType, 0, 10);
            }
        });

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current category; the spinner is stopped only in the articleList
                // callback.
                getPresenter().articleList(articleType, 0, 10);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A chargeType of 0 opens the detail screen at once; any other value first shows a
                // cancel/confirm dialog and opens it only on confirm. Either way the article id
                // and chargeType go along as the extras "id" and "chargeType".
                if (adapter.getData().get(position).chargeType == 0) {
                    Intent intent = new Intent(ArticlesPeekActivity.this, PeekArticleDetailActivity.class);
                    intent.putExtra("id", adapter.getData().get(position).articleId);
                    intent.putExtra("chargeType", adapter.getData().get(position).chargeType);
                    startActivity(intent);
                } else {
                    final UIAlertView alertView = new UIAlertView(ArticlesPeekActivity.this, "温馨提示", "您确定支付1元偷美一下?", "取消", "确定");
                    alertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            // Cancel only closes the dialog, with no navigation.
                            alertView.dismiss();
                        }

                        @Override
                        public void doRight() {
                            // The row is looked up again in adapter.getData() when confirm is
                            // tapped, using the position captured when the dialog opened.
                            Intent intent = new Intent(ArticlesPeekActivity.this, PeekArticleDetailActivity.class);
                            intent.putExtra("id", adapter.getData().get(position).articleId);
                            intent.putExtra("chargeType", adapter.getData().get(position).chargeType);
                            startActivity(intent);
                            alertView.dismiss();
                        }
                    });
                    alertView.show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public ArticlesPeekPersenter createPresenter() {
        return new ArticlesPeekPersenter(getApp());
    }

    @Override
    public void articleList(articleListResponse.articleListResult data) {
        // Stops the pull-to-refresh spinner, then swaps in data.data wholesale, so results are
        // never appended to earlier ones.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void goodList(goodListResponse.goodListResult data) {

    }

    @Override
    public void articleCircleList(articleCircleListResponse.circleListResult data) {

    }

    @Override
    public void peekArticle(peekArticleResponse.peekArticleResult data) {

    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    @Override
    public void showErro(String msg) {
        // Any error closes the screen after the toast.
        ToastUtils.showToast(msg);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to the layout views once super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
