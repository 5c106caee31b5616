/*
 * Shows discussion search results in a vertical list. It uses the same presenter and layout as the
 * plan search list. A search starts from initData if a key was set earlier through setKey, or
 * later through searchKey. Both call searchDiscussListPlan with the key and the literal arguments
 * 1 and 100. The "type" argument stored by getInstance is not sent with this search. Results come
 * back through SearchListDiscuss, which refills the list the adapter holds. A tapped row opens
 * DiscussDetailActivity with that row's id.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.bean.SearchVideoListResponse;
import com.obrorex.app.mvp.acitvity.DiscussDetailActivity;
import com.obrorex.app.mvp.adapter.SearchDiscussAdapter;
import com.obrorex.app.mvp.presenter.CoolocationSearchPersenter;
import com.obrorex.app.mvp.view.CoolocationSearchView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class SearchLuntanFragment extends BaseFragment<CoolocationSearchView, CoolocationSearchPersenter>
        implements CoolocationSearchView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    Unbinder unbinder;
    SearchDiscussAdapter adapter;
    /**
     * Only initData reads this field; searchKey passes its parameter straight through.
     */
    private String key;
    /**
     * The adapter keeps this same instance, so SearchListDiscuss must change it in place for new
     * results to appear.
     */
    List<SearchListDiscussResponse.ListDiscussItem> list = new ArrayList<>();

    public static SearchLuntanFragment getInstance(int type) {
        SearchLuntanFragment myFragment = new SearchLuntanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public CoolocationSearchPersenter createPresenter() {
        return new CoolocationSearchPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_depei_list;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The request is skipped without notice if the presenter has not been created yet.
     */
    public void searchKey(String key) {
        if (getPresenter() != null) {
            getPresenter().searchDiscussListPlan(key, 1, 100);
        }
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        // 使用线性布局
        // 创建配置LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        // 设置ItemAnimator
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        // 创建并设置Adapter
        adapter = new SearchDiscussAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转至讨论详情
                Intent intent = new Intent(getActivity(), DiscussDetailActivity.class);
                // The position indexes the adapter's data, the list refilled by SearchListDiscuss.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // A null or empty key sends no request, so the list stays empty until searchKey runs.
        if (!TextUtils.isEmpty(key)) {
            getPresenter().searchDiscussListPlan(key, 1, 100);
        }
    }

    @Override
    public void isVip(Boolean data) {

    }

    @Override
    public void searchListPlan(SearchListPlanResponse.ListPlanResult data) {

    }

    @Override
    public void SearchVideoList(SearchVideoListResponse.videoListResult data) {

    }

    @Override
    public void SearchListDiscuss(SearchListDiscussResponse.ListDiscussResult data) {
        // Clearing first replaces the earlier results rather than appending to them.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
