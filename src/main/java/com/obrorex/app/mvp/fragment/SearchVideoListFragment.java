/*
 * Shows video search results in a vertical list. Opening a video depends on a VIP flag fetched
 * from the presenter. initData first asks the presenter for isVip, then runs searchVideoListPlan
 * with the key and arguments 1 and 100 if a key was set. The answer to isVip lands in the isVip
 * callback. Results land in SearchVideoList, which refills the list the adapter holds. A tap opens
 * VideoDetailActivity for a video whose chargeType is 1 or when the flag is set; otherwise it
 * opens VipSeeActivity. Unlike the other search lists, there is no getInstance factory and no
 * "type" argument.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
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
import com.obrorex.app.mvp.acitvity.VideoDetailActivity;
import com.obrorex.app.mvp.acitvity.VipSeeActivity;
import com.obrorex.app.mvp.adapter.SearchVideoListAdapter;
import com.obrorex.app.mvp.presenter.CoolocationSearchPersenter;
import com.obrorex.app.mvp.view.CoolocationSearchView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoListFragment extends BaseFragment<CoolocationSearchView, CoolocationSearchPersenter>
        implements CoolocationSearchView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    Unbinder unbinder;
    SearchVideoListAdapter adapter;
    private String key;
    List<SearchVideoListResponse.videoListItem> list = new ArrayList<>();
    /**
     * Starts false and is only set by the isVip callback. A tap that comes before that answer is
     * treated as non-VIP.
     */
    boolean isVip;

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
     * Does nothing if the presenter does not exist yet, and does not store key in the field.
     */
    public void searchKey(String key) {
        if (getPresenter() != null) {
            getPresenter().searchVideoListPlan(key, 1, 100);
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
        adapter = new SearchVideoListAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                //视频点进去 vip试看弹窗
                if (adapter.getData().get(position).chargeType == 1) {
                    Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                    intent.putExtra("id", adapter.getData().get(position).id);
                    startActivity(intent);
                } else {
                    if (isVip) {
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("id", adapter.getData().get(position).id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), VipSeeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The VIP query goes out before the search and regardless of the key, so the flag is
        // requested even when no search runs.
        getPresenter().isVip();
        if (!TextUtils.isEmpty(key)) {
            getPresenter().searchVideoListPlan(key, 1, 100);
        }
    }

    @Override
    public void isVip(Boolean data) {
        // Boolean.TRUE.equals maps a null answer to false instead of failing on unboxing.
        this.isVip = Boolean.TRUE.equals(data);
    }

    @Override
    public void searchListPlan(SearchListPlanResponse.ListPlanResult data) {

    }

    @Override
    public void SearchVideoList(SearchVideoListResponse.videoListResult data) {
        // The list is replaced in place because the adapter was built over this same instance.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SearchListDiscuss(SearchListDiscussResponse.ListDiscussResult data) {

    }
}
