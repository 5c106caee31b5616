/*
 * Lists discussion posts in a pull-to-refresh RecyclerView and opens a post's detail screen when
 * it is tapped. The same presenter request, listDiscuss(null, 0, 10), runs on start, on
 * pull-to-refresh and after a post is made. For each response, the ListDiscuss callback swaps the
 * whole contents of list, stops the refresh spinner and notifies the adapter. Posting goes through
 * PostAPostActivity under request code 1000, and only a RESULT_OK return reloads the list.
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
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.mvp.adapter.DiscussAdapter;
import com.obrorex.app.mvp.presenter.DiscussPersenter;
import com.obrorex.app.mvp.view.DiscussView;

import java.util.ArrayList;
import java.util.List;

public class DiscussActivity extends BaseActivity<DiscussView, DiscussPersenter> implements DiscussView {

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
     * The list handed to DiscussAdapter; every response clears it and refills it in place rather
     * than replacing the object.
     */
    List<ListDiscussResponse.ListDiscussItem> list = new ArrayList<>();
    DiscussAdapter discussAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A fixed size lets the RecyclerView skip re-measuring itself when only the adapter
        // contents change.
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        discussAdapter = new DiscussAdapter(DiscussActivity.this, list);
        contentRecycler.setAdapter(discussAdapter);

        //获取列表
        getPresenter().listDiscuss(null,0,10);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().listDiscuss(null,0,10);
            }
        });

        //adapter点击事件
        discussAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DiscussActivity.this,DiscussDetailActivity.class);
                // Reads the post id from the adapter's data at the tapped position and passes it
                // to DiscussDetailActivity as the "id" extra.
                intent.putExtra("id",discussAdapter.getData().get(position).id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //发帖
        findViewById(R.id.iv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DiscussActivity.this,PostAPostActivity.class),1000);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and posts that return without RESULT_OK, leave the list as it is.
        if(requestCode==1000&&resultCode==RESULT_OK){
            getPresenter().listDiscuss(null,0,10);
        }
    }

    @NonNull
    @Override
    public DiscussPersenter createPresenter() {
        return new DiscussPersenter(getApp());
    }

    @Override
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult data) {
        // Ends the pull-to-refresh animation on every response, whether or not the load came from
        // a refresh.
        swipeRefreshWidget.setRefreshing(false);
        // Clearing first means a reload replaces the old posts instead of appending a second copy
        // of them.
        list.clear();
        list.addAll(data.data);
        discussAdapter.notifyDataSetChanged();
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void SaveDiscuss(Boolean data) {

    }
}
