/*
 * Lists discussions in a pull-to-refresh RecyclerView and opens DiscussDetailActivity for a tapped
 * row. The presenter's listDiscuss(null, 0, 10) runs on start, on swipe, and when an activity
 * started for request code 1000 returns OK. Each answer reaches ListDiscuss, which refills the
 * shared list and refreshes the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickListener;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.mvp.adapter.DiscussAdapter;
import com.obrorex.app.mvp.presenter.DiscussPersenter;
import com.obrorex.app.mvp.view.DiscussView;

import java.util.ArrayList;
import java.util.List;

public class MyTuiShuGuanActivity extends BaseActivity<DiscussView, DiscussPersenter> implements DiscussView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    DiscussAdapter discussAdapter;

    /**
     * Rows shown by discussAdapter. The list is cleared and refilled in place, never reassigned.
     */
    List<ListDiscussResponse.ListDiscussItem> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mytushuguan;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        discussAdapter = new DiscussAdapter(this, list);
        contentRecycler.setAdapter(discussAdapter);
        // These are the same arguments as the swipe refresh and the request-1000 reload, so the
        // three calls have to be kept alike.
        getPresenter().listDiscuss(null, 0, 10);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().listDiscuss(null, 0, 10);
            }
        });
        discussAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyTuiShuGuanActivity.this, DiscussDetailActivity.class);
                // position indexes adapter.getData(), so the id sent belongs to the row as last
                // loaded. A long press is ignored.
                intent.putExtra("id", discussAdapter.getData().get(position).id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void updateViews(boolean first) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than OK, leaves the list unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getPresenter().listDiscuss(null, 0, 10);
        }
    }

    @Override
    public void SaveDiscuss(Boolean s) {

    }

    @Override
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult s) {
        // Stops the refresh spinner for every load, including the first one and the reload after a
        // result. Clear and addAll then swap the rows in place. s.data must be non-null, since
        // ArrayList.addAll throws NullPointerException on a null collection.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(s.data);
        discussAdapter.notifyDataSetChanged();

    }

    @Override
    @NonNull
    public DiscussPersenter createPresenter() {
        return new DiscussPersenter(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills the @BindView fields by looking up their ids in the
        // activity's window, so each id must exist in the current layout when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void QiniuToken(String s) {

    }
}
