/*
 * Shows the videos returned by MyShiPingPersenter in a vertical RecyclerView with pull-to-refresh.
 * initData and each refresh gesture send the same myCollocationVideo(0, 0, 100) request. The
 * listVideo callback stops the spinner and replaces the contents of the shared list that the
 * adapter was built over. Tapping a row opens EducateVideoDetailActivity for that item's id.
 * ButterKnife binds the view fields in onCreateView and releases them in onDestroyView, so the
 * views are usable only between those two calls.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.adapter.MyVideoListAdapter;
import com.obrorex.app.mvp.presenter.MyShiPingPersenter;
import com.obrorex.app.mvp.view.MyShiPingView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class MyVideoListFragment extends BaseFragment<MyShiPingView,MyShiPingPersenter> implements MyShiPingView{
    Unbinder unbinder1;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    Unbinder unbinder;

    MyVideoListAdapter adapter;
    /**
     * The adapter is created over this instance, and listVideo clears and refills it in place
     * rather than assigning a new list.
     */
    List<MyListVideoResponse.ListVideoItem> list = new ArrayList<>();

    @Override
    public MyShiPingPersenter createPresenter() {
        return new MyShiPingPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyVideoListAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), EducateVideoDetailActivity.class);
                // position indexes the adapter's data, so the id sent under the key "id" is the id
                // of the tapped row.
                intent.putExtra("id",adapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats exactly the initial request; the spinner this gesture starts is only
                // turned off in listVideo, when a result arrives.
                getPresenter().myCollocationVideo(0,0, 100);
            }
        });


    }

    @Override
    public void initData() {
        getPresenter().myCollocationVideo(0,0, 100);
    }


    @Override
    public void uploadVideo(boolean data) {

    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void listVideo(MyListVideoResponse.ListVideoResult data) {
        swipeRefreshWidget.setRefreshing(false);
        // Clearing before addAll makes each result replace the list instead of appending to it, so
        // repeated refreshes never show duplicate rows; a null data.data would make addAll throw.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ListPlan(MyListPlanResponse.ListPlanResult data) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root view built by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it a second time for the same binding throws, so
        // each bind must be matched by exactly one unbind.
        unbinder1.unbind();
    }
}
