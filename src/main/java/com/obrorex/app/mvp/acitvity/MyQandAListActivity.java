/*
 * Lists the user's questions and answers in one of two categories, with a filter dropdown,
 * pull-to-refresh and detail screens. The shared classify field holds the current category (1 or
 * 2). The two tab buttons set it, and the refresh listener and the dropdown read it. Every load
 * goes through MyQandAList(classify, filter, 0, 100), where filter is the row index chosen in the
 * dropdown and 0 stands for the first row. The result callback refills the list shared with the
 * adapter and shows tvMsg when that list is empty. Tapping a row opens a detail screen chosen by
 * the item's type.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.mvp.adapter.BaseAdapter;
import com.obrorex.app.mvp.adapter.BaseViewHolder;
import com.obrorex.app.mvp.adapter.MyQandAListAdapter;
import com.obrorex.app.mvp.presenter.MyQandAListPersenter;
import com.obrorex.app.mvp.view.MyQandAListView;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyQandAListActivity extends BaseActivity<MyQandAListView, MyQandAListPersenter> implements MyQandAListView {
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.llyt_tpe_btn)
    LinearLayout llytTpeBtn;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_kuaiwen)
    TextView tvKuaiwen;
    @BindView(R.id.tv_zhuanjia)
    TextView tvZhuanjia;
    /**
     * Labels for the dropdown rows. They are rebuilt each time it opens, and the index of a row is
     * what gets sent as the filter.
     */
    private List<String> mLists = new ArrayList<>();
    /**
     * Shared by reference with the adapter, so it is refilled in place and never reassigned.
     */
    List<MyQandAListResponse.MyQandAListItem> list = new ArrayList<>();
    MyQandAListAdapter adapter;
    /**
     * Kept in a field so the dropdown's click handler, defined inside the adapter passed to the
     * builder, can dismiss the dialog it belongs to.
     */
    IndicatorDialog dialog;
    /**
     * Holds 0 until initViews sets it to 1; the tab handlers switch it between 1 and 2.
     */
    int classify;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_q_and_a_list;

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyQandAListAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // Switching tabs swaps the text colours and resets the label to the first entry. It also
        // reloads with filter 0, so any filter chosen under the other tab is dropped.
        tvKuaiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvKuaiwen.setTextColor(getResources().getColor(R.color.white));
                tvZhuanjia.setTextColor(getResources().getColor(R.color.black));
                classify = 1;
                tvTypeName.setText("全部");
                // The reward display is turned on only for category 1; category 2 turns it off
                // before its reload.
                adapter.setShowReward(true);
                getPresenter().MyQandAList(classify, 0, 0, 100);
            }
        });
        tvZhuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZhuanjia.setTextColor(getResources().getColor(R.color.white));
                tvKuaiwen.setTextColor(getResources().getColor(R.color.black));
                classify = 2;
                tvTypeName.setText("全部");
                adapter.setShowReward(false);
                getPresenter().MyQandAList(classify, 0, 0, 100);
            }
        });

        // Category 1 is selected before the first request, so the initial list matches the first
        // tab and the dropdown opens with the six category-1 entries.
        classify = 1;
        getPresenter().MyQandAList(classify, 0, 0, 100);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also resets to the first filter. For example, after choosing the third
                // entry, a pull sends MyQandAList(classify, 0, 0, 100) rather than filter 2.
                tvTypeName.setText("全部");
                getPresenter().MyQandAList(classify, 0, 0, 100);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The four types are tested one by one. Types 1 and 2 open
                // MyFastQuestionInfoDetailActivity and types 3 and 4 open
                // MyZhuanjiaQuestionInfoDetailActivity, each with the questionId, type and state
                // extras. Any other type opens nothing.
                if (adapter.getData().get(position).type == 1) {
                    Intent intent = new Intent(MyQandAListActivity.this, MyFastQuestionInfoDetailActivity.class);
                    intent.putExtra("questionId", adapter.getData().get(position).questionId);
                    intent.putExtra("type", adapter.getData().get(position).type);
                    intent.putExtra("state", adapter.getData().get(position).state);

                    startActivity(intent);
                }
                if (adapter.getData().get(position).type == 2) {
                    Intent intent = new Intent(MyQandAListActivity.this, MyFastQuestionInfoDetailActivity.class);
                    intent.putExtra("questionId", adapter.getData().get(position).questionId);
                    intent.putExtra("type", adapter.getData().get(position).type);
                    intent.putExtra("state", adapter.getData().get(position).state);

                    startActivity(intent);
                }
                if (adapter.getData().get(position).type == 3) {
                    Intent intent = new Intent(MyQandAListActivity.this, MyZhuanjiaQuestionInfoDetailActivity.class);
                    intent.putExtra("questionId", adapter.getData().get(position).questionId);
                    intent.putExtra("type", adapter.getData().get(position).type);
                    intent.putExtra("state", adapter.getData().get(position).state);

                    startActivity(intent);
                }
                if (adapter.getData().get(position).type == 4) {
                    Intent intent = new Intent(MyQandAListActivity.this, MyZhuanjiaQuestionInfoDetailActivity.class);
                    intent.putExtra("questionId", adapter.getData().get(position).questionId);
                    intent.putExtra("type", adapter.getData().get(position).type);
                    intent.putExtra("state", adapter.getData().get(position).state);

                    startActivity(intent);
                }
            }
        });
        llytTpeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current classify is passed by value, so the dropdown shows the label set for
                // whichever tab is active when it is opened.
                showTopDialog(v, 0.5f, 689, classify);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * The classify parameter is final so the anonymous adapter can capture it, and it shadows the
     * field. A filter chosen in the dialog is sent with the category that was active when the
     * dialog opened. Category 1 gives six rows and category 2 gives eight; any other value leaves
     * mLists empty, so the dialog has no rows.
     */
    private void showTopDialog(View anchor, float arrowRatio, int gravityCenter, final int classify) {

        // Clearing first stops labels from an earlier opening from piling up when the dialog is
        // shown again.
        mLists.clear();
        if (classify==1){
            mLists.add("全部");
            mLists.add("未采纳");
            mLists.add("已采纳");
            mLists.add("已过期");
            mLists.add("我问");
            mLists.add("我答");
        }else if (classify==2){

            mLists.add("全部");
            mLists.add("未解决");
            mLists.add("追问");
            mLists.add("已解决");
            mLists.add("已过期");
            mLists.add("已婉拒");
            mLists.add("我的回答");
            mLists.add("我的提问");


        }

        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int height = dm.heightPixels;

        dialog = new IndicatorBuilder(this).width(500).height((int) (height * 0.5)).height(ViewGroup.LayoutParams.MATCH_PARENT).ArrowDirection(IndicatorBuilder.TOP).bgColor(Color.WHITE).gravity(gravityCenter).dimEnabled(true).ArrowRectage(arrowRatio).radius(18).layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)).adapter(new BaseAdapter() {
            @Override
            public void onBindView(BaseViewHolder holder, int position) {
                TextView tv = holder.getView(R.id.item_add);
                tv.setText(mLists.get(position));
                // The divider is hidden under the last row only. With the six category-1 labels,
                // position 5 hides item_line and positions 0 to 4 show it.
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
                // The row index becomes the filter argument. For example, picking the third row
                // under category 2 sets the label to that entry and sends MyQandAList(2, 2, 0,
                // 100).
                tvTypeName.setText(mLists.get(position));
                getPresenter().MyQandAList(classify, position, 0, 100);
                dialog.dismiss();
            }

            @Override
            public int getItemCount() {
                return mLists.size();
            }
        }).create();
        // Touching outside the dialog closes it without sending a new request.
        dialog.setCanceledOnTouchOutside(true);


        dialog.show(anchor);
    }

    @NonNull
    @Override
    public MyQandAListPersenter createPresenter() {
        return new MyQandAListPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void sureAnswer(Boolean data, String msg) {

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void MyQandAList(MyQandAListResponse.MyQandAListResult data) {
        // The spinner stops whichever action triggered the load: a tab switch, the dropdown, a
        // pull or the first load.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
        // tvMsg is shown only when the result is empty and hidden otherwise; it is recalculated on
        // every response.
        tvMsg.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void myQuestionInfo(myQuestionInfoResponse.myQuestionInfoResult data) {

    }

    @Override
    public void myFastQuestionInfo(myFastQuestionInfoResponse.myQuestionInfoResult data) {

    }

    @Override
    public void declined(Boolean data) {

    }
}
