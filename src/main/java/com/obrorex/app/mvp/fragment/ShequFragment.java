/*
 * Lists communities of the category passed to getInstance as the "type" argument. initData
 * requests that list from the presenter with the arguments 1 and 1000. The result arrives in
 * GetCommunityList and refills the adapter's list. A tap on a row with state -1 opens
 * CommunityTrySeeActivity with its cId and position; any other state opens
 * CommunityDetailsActivity. The static changeIndex and id let a row be updated later: onResume
 * sets that row's state to 1 when the row's cId still matches id. The hot and my-community
 * callbacks do nothing here.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.GetCommunityListResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.MyCommunityResponse;
import com.obrorex.app.mvp.acitvity.CommunityDetailsActivity;
import com.obrorex.app.mvp.acitvity.CommunityTrySeeActivity;
import com.obrorex.app.mvp.adapter.ShenquAdapter;
import com.obrorex.app.mvp.presenter.Shequpersenter;
import com.obrorex.app.mvp.view.ShequView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class ShequFragment extends BaseFragment<ShequView, Shequpersenter>
        implements ShequView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    Unbinder unbinder;
    ShenquAdapter adapter;
    /**
     * The adapter holds this same instance, so GetCommunityList refills it in place.
     */
    List<HotCommunityResponse.HotCommunityItem> list = new ArrayList<>();
    /**
     * These are static, so every instance sees the same pair. -1 in both means no pending change.
     */
    public static int changeIndex = -1;
    public static int id = -1;

    public static ShequFragment getInstance(int title) {
        ShequFragment sf = new ShequFragment();
        Bundle args = new Bundle();
        args.putInt("type", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public Shequpersenter createPresenter() {
        return new Shequpersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_xiaojiang;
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
        adapter = new ShenquAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转至社区详情,先进行权限判断
                if (adapter.getData().get(position).state == -1) {
                    Intent intent = new Intent(getActivity(), CommunityTrySeeActivity.class);
                    intent.putExtra("cId", adapter.getData().get(position).cId);
                    // The position is sent along with cId.
                    intent.putExtra("position",position);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CommunityDetailsActivity.class);
                    intent.putExtra("cId", adapter.getData().get(position).cId);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void initData() {
        // The type comes from the arguments set by getInstance, so the fragment must be created
        // through it.
        getPresenter().getCommunityList(getArguments().getInt("type"), 1, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bounds check guards against a stale index after the list was reloaded or shrank.
        // Example: changeIndex 2 and id 57 with three rows updates row 2 only if its cId is 57, so
        // its next tap opens the details screen. If the cId differs, nothing changes and both
        // statics stay set.
        if (changeIndex != -1 && changeIndex < adapter.getData().size()) {
            if (adapter.getData().get(changeIndex).cId == id) {
                adapter.getData().get(changeIndex).state = 1;
                adapter.notifyDataSetChanged();
                // Resetting both statics keeps the same change from being applied again on a later
                // resume.
                changeIndex = -1;
                id = -1;
            }
        }
    }

    @Override
    public void getHotCommunity(HotCommunityResponse.HotCommunityResult data) {

    }

    @Override
    public void GetCommunityList(GetCommunityListResponse.GetCommunityListResult data) {
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void MyCommunity(MyCommunityResponse.HotCommunityResult data) {

    }
}
