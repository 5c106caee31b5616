/*
 * Lets the user search videos by text and open one. Tapping the search box sends the typed text to
 * HomeVideoPersenter.videoList, unless the text is empty. The presenter answers through the
 * HomeVideoView callback videoList, which replaces the shown results. Tapping a result row starts
 * EducateVideoDetailActivity with that item's id. The other view callbacks are left empty.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.adapter.HomeVideoListAdapter;
import com.obrorex.app.mvp.presenter.HomeVideoPersenter;
import com.obrorex.app.mvp.view.HomeVideoView;
import com.obrorex.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EducateVideoSearchActivity extends BaseActivity<HomeVideoView, HomeVideoPersenter> implements HomeVideoView {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rlyt_seach)
    RelativeLayout rlytSeach;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    /**
     * This list is handed to the adapter when the adapter is created. videoList refills it in
     * place and then notifies the adapter, rather than assigning a new list.
     */
    List<videoListResponse.videoListItem> list = new ArrayList<videoListResponse.videoListItem>();
    HomeVideoListAdapter adapter;

    /**
     * These two values are set only in the search click handler, to 0 and 100. Each search
     * therefore asks for the same single page, and no further pages are requested.
     */
    int pageNum;
    int pageSize;

    @Override
    protected int attachLayoutRes() {
        // The layout must contain ed_content, rlyt_seach and content_recycler, or the view binding
        // throws when the screen opens.
        return R.layout.activity_booksearch_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeVideoListAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EducateVideoSearchActivity.this, EducateVideoDetailActivity.class);
                // The position indexes the adapter's current data, which is the same list that
                // videoList last filled.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        rlytSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. Text made only of spaces passes and is sent as
                // the query.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    ToastUtils.showToast("搜索内容不能为空");
                } else {
                    // These are reset on every search, so a new query always restarts from page 0
                    // with size 100.
                    pageNum = 0;
                    pageSize = 100;
                    getPresenter().videoList(pageNum, pageSize, edContent.getText().toString());
                }
            }
        });

    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public HomeVideoPersenter createPresenter() {
        // The presenter is built around the application object returned by getApp().
        return new HomeVideoPersenter(getApp());
    }


    @Override
    public void videoList(videoListResponse.videoListResult data) {
        // Earlier results are cleared first, so each response replaces the list instead of
        // extending it. An empty response leaves the list empty.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }


    /**
     * This screen shows only search results, so the carousel, hot-list and category callbacks do
     * nothing here.
     */
    @Override
    public void roundPlay(roundPlayResponse.roundPlayResult data) {

    }

    @Override
    public void hotList(videoListResponse.videoListResult data, int type) {

    }

    @Override
    public void VideoType(VideoTypeResponse.VideoTypeResult data) {

    }

}
