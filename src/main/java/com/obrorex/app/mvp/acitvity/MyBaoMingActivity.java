/*
 * Shows a pull-to-refresh list of discussion items and opens the detail screen for a tapped item.
 * initViews wires the RecyclerView to a DiscussAdapter built over the list field, then asks
 * DiscussPersenter for the first batch. The presenter answers through ListDiscuss, which replaces
 * the list contents and redraws. The same request is repeated on swipe refresh and when a
 * request-code 1000 result comes back OK.
 */
package com.obrorex.app.mvp.acitvity;

import android.app.Activity;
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

public class MyBaoMingActivity extends BaseActivity<DiscussView, DiscussPersenter> implements DiscussView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    /**
     * Backing rows handed to the adapter; only ListDiscuss changes it, and it replaces the whole
     * contents each time.
     */
    List<ListDiscussResponse.ListDiscussItem> list = new ArrayList<>();
    DiscussAdapter discussAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mybaoming;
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
        discussAdapter = new DiscussAdapter(this, list);
        contentRecycler.setAdapter(discussAdapter);

        // The initial load uses the same arguments as the refresh and result reloads, so each
        // reload asks for the same range and the rows are replaced, never extended.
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
                Intent intent = new Intent(MyBaoMingActivity.this, DiscussDetailActivity.class);
                intent.putExtra("id", discussAdapter.getData().get(position).id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            getPresenter().listDiscuss(null, 0, 10);
        }
    }

    @NonNull
    @Override
    public DiscussPersenter createPresenter() {
        return new DiscussPersenter(getApp());
    }

    @Override
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult data) {
        // Stops the refresh spinner whether or not a swipe started this load; setRefreshing(false)
        // on an idle layout has no visible effect.
        swipeRefreshWidget.setRefreshing(false);
        // Clearing before addAll makes the list show exactly the latest response, e.g. 10 old rows
        // and 7 new ones leave 7, not 17.
        list.clear();
        list.addAll(data.data);
        discussAdapter.notifyDataSetChanged();
    }

    @Override
    public void SaveDiscuss(Boolean data) {

    }

    @Override
    public void QiniuToken(String data) {

    }
}
