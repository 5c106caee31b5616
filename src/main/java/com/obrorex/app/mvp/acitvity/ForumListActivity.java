/*
 * Shows the forum post list in a single RecyclerView and lets the user open a post or write a new
 * one. The list loads through forumList(0, 100) in three cases: when the views are set up, on
 * pull-to-refresh, and when PostAColorPostActivity returns RESULT_OK for request code 1000. The
 * forumList callback stops the refresh spinner and replaces the list contents in place before
 * notifying the adapter. Tapping a row opens ColorDiscussDetailActivity with the row's forumId as
 * the "id" extra.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickListener;
import com.obrorex.app.bean.forumListResponse;
import com.obrorex.app.mvp.adapter.ForumListAdapter;
import com.obrorex.app.mvp.presenter.ForumListPersenter;
import com.obrorex.app.mvp.view.ForumListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 色彩论坛列表
 */
public class ForumListActivity extends BaseActivity<ForumListView, ForumListPersenter> implements ForumListView {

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
    @BindView(R.id.iv_post)
    ImageView ivPost;
    /**
     * This backing list is handed to the adapter and refilled in place by forumList, never
     * reassigned.
     */
    List<forumListResponse.forumListItem> list = new ArrayList<>();
    ForumListAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forum_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ForumListAdapter(ForumListActivity.this, list);
        contentRecycler.setAdapter(adapter);

        // The same 0 and 100 arguments are used on every load, so each load replaces the list
        // rather than paging.
        getPresenter().forumList(0, 100);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().forumList(0, 100);
            }
        });

        // Long clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ForumListActivity.this, ColorDiscussDetailActivity.class);
                intent.putExtra("id", adapter.getData().get(position).forumId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The post button is looked up directly by id here rather than through the ivPost field.
        findViewById(R.id.iv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 must match the check in onActivityResult, or a new post will
                // not trigger a reload.
                startActivityForResult(new Intent(ForumListActivity.this, PostAColorPostActivity.class), 1000);
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public ForumListPersenter createPresenter() {
        return new ForumListPersenter(getApp());
    }

    /**
     * Stops the refresh spinner, then clears and refills the list. data.data must be non-null,
     * because addAll throws a NullPointerException on a null collection.
     */
    @Override
    public void forumList(forumListResponse.forumListResult data) {
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, and cancelled post screens, leave the list unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getPresenter().forumList(0, 100);
        }
    }

    /**
     * These ForumListView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void SaveDiscuss(Boolean data) {

    }
}
