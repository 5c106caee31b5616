/*
 * Lists training courses in a pull-to-refresh list and opens the detail screen for a tapped
 * course. initViews sets up the RecyclerView and adapter and then asks the presenter for
 * classList. The result returns through the classList callback, which replaces the list contents
 * and refreshes the adapter. Swipe refresh repeats the same request, and a tap passes the item's
 * courseId to TrainingDetailActivity as the "id" extra.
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
import com.obrorex.app.base.callback.OnItemClickListener;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.adapter.TrainingCourseAdapter;
import com.obrorex.app.mvp.presenter.TrainingCoursePersenter;
import com.obrorex.app.mvp.view.TrainingCourseView;

import java.util.ArrayList;
import java.util.List;

public class TrainingCourseActivity extends BaseActivity<TrainingCourseView, TrainingCoursePersenter> implements TrainingCourseView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    TrainingCourseAdapter adapter;
    /**
     * Created empty at construction and handed to the adapter in initViews; classList refills this
     * same object in place instead of replacing it.
     */
    List<classListResponse.classListItem> list=new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_training_course;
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
        adapter =new TrainingCourseAdapter(this,list);
        contentRecycler.setAdapter(adapter);
        // The first load and every pull-to-refresh send the identical request with the same two
        // arguments, so a refresh reloads the whole list rather than adding to it.
        getPresenter().classList(0,100);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().classList(0,100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TrainingCourseActivity.this, TrainingDetailActivity.class);
                // The id is read from the adapter's data at the tapped position.
                // TrainingDetailActivity reads it under the same "id" key, with 0 as the default.
                intent.putExtra("id", adapter.getData().get(position).courseId);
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
    @NonNull
    public TrainingCoursePersenter createPresenter() {
        return new TrainingCoursePersenter(getApp());
    }

    @Override
    public void classList(classListResponse.classListResult data) {
        // Stops the refresh spinner whether the load came from the first call or from a swipe.
        swipeRefreshWidget.setRefreshing(false);
        // Clearing first makes each response replace the list rather than append to it, so an
        // empty data list leaves the screen empty.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void styleList(styleListResponse.styleListResult data) {

    }

    @Override
    public void classInfo(classInfoResponse.classInfoResult data) {

    }
}
