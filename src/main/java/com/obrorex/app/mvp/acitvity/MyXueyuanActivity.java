/*
 * Shows the user's communities in a pull-to-refresh RecyclerView, with an empty-state layout when
 * none come back. myCommunityList(0, 100) runs on start and on swipe. MyCommunity receives the
 * result, refills the shared list, refreshes the adapter and toggles llytNoShequ. Tapping a row
 * opens one of two community screens depending on the row's state, and tapping tvHuifu opens
 * CommunityListActivity.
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
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.GetCommunityListResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.MyCommunityResponse;
import com.obrorex.app.mvp.adapter.ShenquAdapter;
import com.obrorex.app.mvp.presenter.Shequpersenter;
import com.obrorex.app.mvp.view.ShequView;

import java.util.ArrayList;
import java.util.List;

public class MyXueyuanActivity extends BaseActivity<ShequView, Shequpersenter> implements ShequView {
    @Override
    @NonNull
    public Shequpersenter createPresenter() {
        return new Shequpersenter(getApp());
    }

    @Override
    public void GetCommunityList(GetCommunityListResponse.GetCommunityListResult s) {

    }

    @Override
    public void MyCommunity(MyCommunityResponse.HotCommunityResult s) {
        // Ends the refresh spinner, then replaces the rows in place. s.data must be non-null for
        // addAll to succeed.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(s.data);
        adapter.notifyDataSetChanged();
        // Visibility follows the new row count. Zero rows shows llytNoShequ; three rows, for
        // example, set it to GONE so it takes no space.
        if (list.size() == 0) {
            llytNoShequ.setVisibility(View.VISIBLE);
        } else {
            llytNoShequ.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHotCommunity(HotCommunityResponse.HotCommunityResult s) {

    }

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.llyt_no_shequ)
    LinearLayout llytNoShequ;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Rows for the adapter. The list is changed in place and never reassigned, so the list passed
     * to ShenquAdapter stays the same object.
     */
    List<HotCommunityResponse.HotCommunityItem> list = new ArrayList<>();
    ShenquAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_xueyuan;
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
        adapter = new ShenquAdapter(MyXueyuanActivity.this, list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Only state -1 opens CommunityTrySeeActivity. Any other value, such as 0 or 1,
                // opens CommunityDetailsActivity. Both paths pass the row's cId under "cId".
                if (adapter.getData().get(position).state == -1) {
                    Intent intent = new Intent(MyXueyuanActivity.this, CommunityTrySeeActivity.class);
                    intent.putExtra("cId", adapter.getData().get(position).cId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyXueyuanActivity.this, CommunityDetailsActivity.class);
                    intent.putExtra("cId", adapter.getData().get(position).cId);
                    startActivity(intent);
                }
            }

        });

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same arguments as the initial load, so a swipe reloads the same set.
                getPresenter().myCommunityList( 0, 100);
            }
        });

        // Until this first result arrives the list is empty, and llytNoShequ keeps the visibility
        // the layout gives it.
        getPresenter().myCommunityList( 0, 100);

        tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyXueyuanActivity.this, CommunityListActivity.class));
            }
        });
    }

    @Override
    protected void updateViews(boolean first) {

    }
}
