/*
 * Lists the user's own forum posts in two tabs, main posts and replies, with a popup that filters
 * them by time range. The classify field records which tab is shown. Tab taps, pull-to-refresh and
 * the filter popup read it to choose between the presenter's mainPost and replyPost. The first
 * argument of both calls is the filter index, with 0 meaning the whole range. Results arrive in
 * MainPost, which replaces the rows in the list the adapter was built with and redraws them.
 * Tapping a row opens the discussion detail screen for that post's forumId.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.MainPostResponse;
import com.obrorex.app.mvp.adapter.BaseAdapter;
import com.obrorex.app.mvp.adapter.BaseViewHolder;
import com.obrorex.app.mvp.adapter.MyDiscussAdapter;
import com.obrorex.app.mvp.presenter.MyLunTanPersenter;
import com.obrorex.app.mvp.view.MyLunTanView;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyLunTanActivity extends BaseActivity<MyLunTanView,MyLunTanPersenter> implements MyLunTanView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_zhutie)
    TextView tvZhutie;
    @BindView(R.id.tv_huitie)
    TextView tvHuitie;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    /**
     * Popup labels for all, last week, last month and last three months; an entry's index is sent
     * to the presenter as the time filter.
     */
    private List<String> mLists = new ArrayList<>();
    @BindView(R.id.llyt_tpe_btn)
    LinearLayout llytTpeBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    MyDiscussAdapter adapter;
    List<MainPostResponse.MainPostItem> list = new ArrayList<>();
    /**
     * Kept as a field so the popup's item handler can dismiss it; each open builds a new one.
     */
    IndicatorDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_myluntan;
    }

    @Override
    protected void initInjector() {

    }
    // 1 = main posts, 2 = replies
    int classify =1;
    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyDiscussAdapter(this,list);
        contentRecycler.setAdapter(adapter);
        tvZhutie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab's text turns white and the other black. The filter label resets
                // to the whole range, and the adapter switches to main-post rows before reloading.
                tvZhutie.setTextColor(getResources().getColor(R.color.white));
                tvHuitie.setTextColor(getResources().getColor(R.color.black));
                classify=1;
                tvTypeName.setText("全部");
                adapter.setDiscuss(true);
                getPresenter().mainPost(0,0,100);
            }
        });
        tvHuitie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the main-post tab: sets classify to 2, switches the adapter to reply
                // rows and loads replies unfiltered.
                tvHuitie.setTextColor(getResources().getColor(R.color.white));
                tvZhutie.setTextColor(getResources().getColor(R.color.black));
                classify=2;
                tvTypeName.setText("全部");
                adapter.setDiscuss(false);
                getPresenter().replyPost(0,0,100);
            }
        });
        // The initial load matches classify's starting value of 1.
        getPresenter().mainPost(0,0,100);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads the current tab with filter 0, so the label is reset to
                // the first entry to match.
                tvTypeName.setText("全部");
                if(classify==1){
                    getPresenter().mainPost(0,0,100);
                }
                else
                {
                    getPresenter().replyPost(0,0,100);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent= new Intent(MyLunTanActivity.this,ColorDiscussDetailActivity.class);
                // The post's forumId is passed under the "id" extra.
                intent.putExtra("id",adapter.getData().get(position).forumId);
                startActivity(intent);
            }
        });
        llytTpeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current classify, which the popup keeps for all of its picks.
                showTopDialog(v,0.5f, 689 ,classify);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    private void showTopDialog(View v, float arrowRatio, int gravityCenter,int classify ) {
        // Cleared first so reopening the popup does not append a second set of labels.
        mLists.clear();
        mLists.add("全部");
        mLists.add("近一周");
        mLists.add("近一个月");
        mLists.add("近三个月");
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int winHeight = dm.heightPixels;
        dialog = new IndicatorBuilder(this).
                width(500).
                height((int) (winHeight*0.5)).height(ViewGroup.LayoutParams.MATCH_PARENT).
                ArrowDirection(IndicatorBuilder.TOP).
                bgColor(Color.WHITE).
                gravity(gravityCenter).
                dimEnabled(true).
                ArrowRectage(arrowRatio).
                radius(18).
                layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)).
                adapter(new BaseAdapter() {
                    @Override
                    public void onBindView(BaseViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.item_add);
                        tv.setText(mLists.get(position));
                        // The divider under the last entry is hidden; every other row shows it.
                        if (position == mLists.size() - 1) {
                            holder.setVisibility(R.id.item_line, View.GONE);
                        } else {
                            holder.setVisibility(R.id.item_line, View.VISIBLE);
                        }
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.item;
                    }

                    @Override
                    public boolean clickable() {
                        return true;
                    }

                    @Override
                    public void onItemClick(View v, int position) {

                        // Shows the picked entry in the label, reloads the tab passed in for the
                        // picked time range (its position), then closes the popup.
                        tvTypeName.setText(mLists.get(position));
                        // classify here is the method parameter, not the field. For example,
                        // picking the third label while on the replies tab calls replyPost(2, 0,
                        // 100).
                        if (classify == 1) {
                            getPresenter().mainPost(position,0,100);
                        } else {
                            getPresenter().replyPost(position,0,100);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public int getItemCount() {
                        return mLists.size();
                    }
                }).create();
        // A tap outside the popup closes it without changing the filter.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(v);
    }

    @NonNull
    @Override
    public MyLunTanPersenter createPresenter() {
        return new MyLunTanPersenter(getApp());
    }

    @Override
    public void MainPost(MainPostResponse.MainPostResult data) {
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
