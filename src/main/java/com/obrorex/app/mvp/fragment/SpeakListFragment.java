/*
 * Shows a vertical list of speak items for one type and opens a detail screen when an item is
 * tapped. getInstance stores the type in the arguments bundle. initData reads it back and asks the
 * presenter for page 1 with a page size of 1000. getSpeakList then replaces the shared list and
 * refreshes the adapter that initUI built over that same list. onCreateView binds the views with
 * ButterKnife and onDestroyView releases them, so viewRecycler is only usable between those two
 * calls.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.mvp.acitvity.XiaojiangDetailsActivity;
import com.obrorex.app.mvp.adapter.SepeakListAdapter;
import com.obrorex.app.mvp.presenter.Xiaojiangpersenter;
import com.obrorex.app.mvp.view.XiaojiangView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class SpeakListFragment extends BaseFragment<XiaojiangView, Xiaojiangpersenter>
        implements XiaojiangView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    Unbinder unbinder;
    SepeakListAdapter adapter;
    List<speakListResponse.speakListItem> list = new ArrayList<>();

    /**
     * The type goes into the arguments bundle rather than a field so that initData can read it
     * later through getArguments().
     */
    public static SpeakListFragment getInstance(int type) {
        SpeakListFragment fragment = new SpeakListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Xiaojiangpersenter createPresenter() {
        return new Xiaojiangpersenter(getApp());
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
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this fragment's own list instance, and getSpeakList changes that
        // instance in place. If the field were given a new list, the adapter would keep showing
        // the old one.
        adapter = new SepeakListAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), XiaojiangDetailsActivity.class);
                // Reads the item from the adapter's data at the tapped position and passes its sId
                // to XiaojiangDetailsActivity as the "sId" extra.
                intent.putExtra("sId", adapter.getData().get(position).sId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Requests page 1 with up to 1000 items for the stored type. This relies on the fragment
        // having been created through getInstance, since otherwise getArguments() returns null.
        getPresenter().speakList(
                getArguments().getInt("type"), 1, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can clear the bound view reference.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 热门说
     */
    @Override
    public void getHotSpeak(HotSpeakResponse.HotSpeakResult data) {

    }

    /**
     * 说列表
     */
    @Override
    public void getSpeakList(speakListResponse.speakListResult data) {
        // Clears before adding, so each result replaces the rows instead of appending to them. For
        // example, 5 shown items followed by a 3-item result leave 3 rows.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
