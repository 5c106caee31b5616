/*
 * Lists plans in a two-column grid, with pull-to-refresh and more items loaded on scroll, and
 * opens ProgrammeDetailActivity for a tapped item. initViews wires the RecyclerView, adapter,
 * scroll listener and refresh listener, then asks the presenter for page 1 with a page size of 10.
 * Every request path records its page in the page field. getNewestPlanResponse reads that field to
 * decide whether to replace the list or append to it. The list is shared with the adapter, so
 * changing it and notifying the adapter is how the grid is updated.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.EndlessRecyclerOnScrollListener;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.NewestPlanResponse;
import com.obrorex.app.mvp.adapter.CollocationAdapter;
import com.obrorex.app.mvp.presenter.Collocationpersenter;
import com.obrorex.app.mvp.view.CollocationView;

import java.util.ArrayList;
import java.util.List;

public class ProgrammeListActivity extends BaseActivity<CollocationView, Collocationpersenter> implements CollocationView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    private RequestBuilder<PictureDrawable> requestBuilder;
    CollocationAdapter adapter;
    /**
     * The same instance is handed to the adapter; replacing it with a new list object would
     * disconnect the grid from later updates.
     */
    List<NewestPlanResponse.NewestPlanItem> list = new ArrayList<>();
    /**
     * Page of the latest request. A value of 1 means the next response starts the list over.
     */
    int page;
    EndlessRecyclerOnScrollListener listener;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_programme_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Built before the adapter, because the adapter's constructor takes it.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        viewRecycler.setLayoutManager(layoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        viewRecycler.setNestedScrollingEnabled(false);
        adapter = new CollocationAdapter(this, list, requestBuilder);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProgrammeListActivity.this, ProgrammeDetailActivity.class);
                // The "id" extra is the key ProgrammeDetailActivity reads to load its detail.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        listener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Stores the scroll listener's page so the response handler can tell a first page
                // from a later one. No page is asked for while a pull is on its way.
                if (swipeRefreshWidget.isRefreshing()) return;
                page = currentPage;
                // The spinner doubles as a loading flag: while it shows, the guard above blocks
                // further loads until the response turns it off.
                swipeRefreshWidget.setRefreshing(true);
                getPresenter().newestPlan(page,10);
            }
        };
        viewRecycler.addOnScrollListener(listener);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts at page 1. The widget shows its own spinner when pulled.
                page = 1;
                getPresenter().newestPlan(page,10);
            }
        });
        page = 1;
        // Initial request for the first 10 items.
        getPresenter().newestPlan(page,10);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void getHomeBanner(BannerResponse.BannerResult data) {

    }

    @Override
    public void getNewestPlanResponse(NewestPlanResponse.NewestPlanResult data) {
        // Stopping the spinner also reopens the loading guard in onLoadMore.
        swipeRefreshWidget.setRefreshing(false);
        // Example: a pull sets page to 1, so the list is cleared, the scroll listener is reset,
        // and 10 items are added. A later scroll that requests page 2 appends its items after
        // those, giving 20.
        if(page == 1){
            list.clear();
            listener.reset();
        }
        // Adds whatever the response holds. An empty page leaves the list unchanged but still
        // notifies the adapter.
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Collocationpersenter createPresenter() {
        return new Collocationpersenter(getApp());
    }
}
