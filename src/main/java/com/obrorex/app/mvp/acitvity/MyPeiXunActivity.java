/*
 * Shows the user's class list in a RecyclerView with pull-to-refresh. initViews sets up the list
 * and adapter, then asks the presenter for the list with arguments 0 and 100. Pulling to refresh
 * repeats that same request. The MyclassList callback stops the refresh spinner and refills the
 * list that the adapter shares, so the rows are redrawn from the new data.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.MyclassListResponse;
import com.obrorex.app.mvp.adapter.MyPeiXunAdapter;
import com.obrorex.app.mvp.presenter.MyPeiXunpersenter;
import com.obrorex.app.mvp.view.MyPeiXunView;

import java.util.ArrayList;
import java.util.List;

public class MyPeiXunActivity extends BaseActivity<MyPeiXunView,MyPeiXunpersenter> implements MyPeiXunView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.llyt_no_shequ)
    LinearLayout llytNoShequ;
    MyPeiXunAdapter adapter;

    /**
     * The same list object is handed to the adapter, so it must be refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    List<MyclassListResponse.MyclassListItem> list=new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mypeixun;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        // setHasFixedSize lets the RecyclerView skip a full relayout when the adapter's contents
        // change.
        contentRecycler.setHasFixedSize(true);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(mLayoutManager);

        contentRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new MyPeiXunAdapter(this,list);
        contentRecycler.setAdapter(adapter);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always sends the same arguments (0, 100) as the first load, so it
                // reloads the whole list rather than a further page.
                getPresenter().MyclassList(0,100);
            }
        });
        // Initial load, made after the adapter and refresh listener are in place so the callback
        // has a list to fill.
        getPresenter().MyclassList(0,100);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public MyPeiXunpersenter createPresenter() {
        return new MyPeiXunpersenter(getApp());
    }

    @Override
    public void MyclassList(MyclassListResponse.MyclassListResult data) {
        // The spinner is stopped for the first load and for pulls alike; stopping it when no
        // refresh is running has no visible effect.
        swipeRefreshWidget.setRefreshing(false);
        // Clearing before addAll replaces the rows instead of adding to them, so repeated
        // refreshes do not duplicate entries.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
