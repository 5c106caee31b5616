/*
 * Lists BuyListItem rows under two categories, switched by two labels, with a time-range filter
 * chosen from a pop-up list. Every load goes through MyEavesdropListPersenter.buyList with the
 * current classify value. The presenter answers through BuyList, which replaces the list contents
 * and redraws. Tab switches and pull-to-refresh reset the filter label and request index 0, while
 * picking a filter entry requests that entry's index. Tapping a row opens a question detail for
 * classify 1 and an article detail otherwise.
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
import com.obrorex.app.bean.BuyListResponse;
import com.obrorex.app.mvp.adapter.BaseAdapter;
import com.obrorex.app.mvp.adapter.BaseViewHolder;
import com.obrorex.app.mvp.adapter.MyEavesdropListAdapter;
import com.obrorex.app.mvp.presenter.MyEavesdropListPersenter;
import com.obrorex.app.mvp.view.MyEavesdropListView;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyEavesdropListActivity extends BaseActivity<MyEavesdropListView, MyEavesdropListPersenter> implements MyEavesdropListView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_touting)
    TextView tvTouting;
    @BindView(R.id.tv_toukan)
    TextView tvToukan;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    @BindView(R.id.llyt_tpe_btn)
    LinearLayout llytTpeBtn;

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    /**
     * Filter labels for the pop-up; every showTopDialog call rebuilds them, and its adapter reads
     * them, so positions 0 to 3 follow the order they are added there.
     */
    private List<String> mLists = new ArrayList<String>();

    List<BuyListResponse.BuyListItem> list = new ArrayList<>();
    MyEavesdropListAdapter adapter;

    /**
     * Holds the latest pop-up so its item click can dismiss it; each showTopDialog call replaces
     * it.
     */
    IndicatorDialog dialog;
    /**
     * Category sent as buyList's first argument: 1 at start and after tapping tvTouting, 2 after
     * tvToukan; it also chooses the detail screen on item click.
     */
    int classify = 1;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_eavesdrop_list;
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
        adapter = new MyEavesdropListAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        tvTouting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTouting.setTextColor(getResources().getColor(R.color.white));
                tvToukan.setTextColor(getResources().getColor(R.color.black));
                // Setting the label back to the first filter entry keeps the display matching the
                // index 0 sent below, since a category switch drops any earlier filter.
                classify = 1;
                tvTypeName.setText("全部");
                getPresenter().buyList(classify, 0, 0, 10);
            }
        });

        tvToukan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvToukan.setTextColor(getResources().getColor(R.color.white));
                tvTouting.setTextColor(getResources().getColor(R.color.black));
                classify = 2;
                tvTypeName.setText("全部");
                getPresenter().buyList(classify, 0, 0, 10);
            }
        });

        getPresenter().buyList(classify, 0, 0, 10);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh also drops the chosen filter: both the label and the request return to
                // entry 0.
                tvTypeName.setText("全部");
                getPresenter().buyList(classify, 0, 0, 10);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Only classify decides the target screen and which id field is sent; the row
                // itself is not checked for its kind.
                if(classify==1){
                    Intent intent = new Intent(MyEavesdropListActivity.this, QuestionInfoDetailActivity.class);
                    intent.putExtra("id",adapter.getData().get(position).questionId);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MyEavesdropListActivity.this, PeekArticleDetailActivity.class);
                    intent.putExtra("id",adapter.getData().get(position).articleId);
                    intent.putExtra("chargeType",0);
                    startActivity(intent);
                }

            }
        });

        llytTpeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current classify so that the chosen filter is requested for the
                // category showing when the pop-up opened.
                showTopDialog(v, 0.5f, 689, classify);
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public MyEavesdropListPersenter createPresenter() {
        return new MyEavesdropListPersenter(getApp());
    }

    @Override
    public void BuyList(BuyListResponse.BuyListResult data) {
        // Stops the spinner and replaces the rows rather than extending them, e.g. 10 shown and 4
        // returned leaves 4.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    private void showTopDialog(View anchor, float arrowRatio, int gravityCenter, int classify) {
        mLists.clear();
        mLists.add("全部");
        mLists.add("近一周");
        mLists.add("近一个月");
        mLists.add("近三个月");
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int height = dm.heightPixels;
        // Half the display height is truncated to an int, e.g. 1921 pixels gives 960.
        dialog = new IndicatorBuilder(this)
                .width(500)
                .height((int) (height * 0.5))
                .height(ViewGroup.LayoutParams.MATCH_PARENT)
                .ArrowDirection(IndicatorBuilder.TOP)
                .bgColor(Color.WHITE)
                .gravity(gravityCenter)
                .dimEnabled(true)
                .ArrowRectage(arrowRatio)
                .radius(18)
                .layoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                .adapter(new BaseAdapter() {
                    @Override
                    public void onBindView(BaseViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.item_add);
                        tv.setText(mLists.get(position));
                        // The divider is hidden only under the last entry, so the four entries
                        // show three separators.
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
                        // Here classify is the method parameter captured by the anonymous adapter,
                        // that is, the field's value when the pop-up opened. Position is the
                        // filter index 0 to 3, sent as buyList's second argument.
                        tvTypeName.setText(mLists.get(position));
                        getPresenter().buyList(classify, position, 0, 10);
                        // Dismisses through the dialog field, which was set when this pop-up was
                        // built.
                        dialog.dismiss();
                    }

                    @Override
                    public int getItemCount() {
                        return mLists.size();
                    }
                })
                .create();
        // Tapping outside closes the pop-up without a request, leaving the label and the list
        // unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(anchor);
    }
}
