/*
 * Lists the user's saved plans in a pull-to-refresh list and opens a plan's detail on tap. Both
 * initData and each swipe refresh call myCollocation with the arguments 0, 0 and 100. The
 * presenter answers through ListPlan, which stops the spinner, refills the list shared with the
 * adapter and notifies it. Row images load through a single Glide request builder that initUI
 * configures and hands to the adapter. The other view callbacks are left empty here.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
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

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.adapter.MyDePeiListAdapter;
import com.obrorex.app.mvp.presenter.MyShiPingPersenter;
import com.obrorex.app.mvp.view.MyShiPingView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class MyDapeiListFragment extends BaseFragment<MyShiPingView, MyShiPingPersenter> implements MyShiPingView {
    Unbinder unbinder1;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Built once in initUI and shared by every row through the adapter.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;
    MyDePeiListAdapter adapter;
    /**
     * Shared with the adapter, so ListPlan refills it in place instead of replacing it.
     */
    List<MyListPlanResponse.ListPlanItem> list = new ArrayList<>();
    Unbinder unbinder;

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
        // Decodes images as PictureDrawable, fades them in with a cross-fade and attaches
        // SvgSoftwareLayerSetter as the request listener.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        // Must be created after requestBuilder is set, because the adapter receives the builder at
        // construction.
        adapter = new MyDePeiListAdapter(getActivity(), list, requestBuilder);
        viewRecycler.setAdapter(adapter);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the initial request. The spinner is turned off in ListPlan when the
                // result arrives.
                getPresenter().myCollocation(0, 0, 100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =new Intent(getActivity(),ProgrammeDetailActivity.class);
                // The plan id at the tapped position is passed under the extra key "id".
                intent.putExtra("id",adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().myCollocation(0, 0, 100);
    }

    @Override
    public void uploadVideo(boolean data) {

    }

    @Override
    public void QiniuToken(String token) {

    }

    @Override
    public void listVideo(MyListVideoResponse.ListVideoResult data) {
    }

    @Override
    public void ListPlan(MyListPlanResponse.ListPlanResult data) {
        // Stops the spinner for both initial loads and refreshes, then replaces every row with the
        // new result.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the recycler and the swipe-refresh view. This Unbinder is the one released in
        // onDestroyView.
        unbinder1= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is destroyed. The generated binding throws if
        // unbind is called twice.
        unbinder1.unbind();
    }
}
