/*
 * Shows plan search results in a vertical list, sending the int "type" argument given to
 * getInstance with every search. A search starts from initData if a key was set earlier through
 * setKey, or later through searchKey. Both ask the presenter for searchListPlan with the key, the
 * type and the literal arguments 1 and 100. Results arrive in the searchListPlan callback, which
 * refills the list the adapter was built over. Tapping a row opens ProgrammeDetailActivity with
 * that row's id. The other view callbacks do nothing here.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.bean.SearchVideoListResponse;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.adapter.SearchDePeiListAdapter;
import com.obrorex.app.mvp.presenter.CoolocationSearchPersenter;
import com.obrorex.app.mvp.view.CoolocationSearchView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class SearchDapeiListFragment extends BaseFragment<CoolocationSearchView, CoolocationSearchPersenter>
        implements CoolocationSearchView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    Unbinder unbinder;
    SearchDePeiListAdapter adapter;
    /**
     * Only initData reads this field; searchKey uses its own parameter and does not store it here.
     */
    private String key;
    private RequestBuilder<PictureDrawable> requestBuilder;
    /**
     * The adapter is built over this same list instance, so results must be changed in place with
     * clear and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    List<SearchListPlanResponse.ListPlanItem> list = new ArrayList<>();

    /**
     * Creating the fragment through this factory matters because initData and searchKey read the
     * "type" int back with getArguments().getInt("type").
     */
    public static SearchDapeiListFragment getInstance(int type) {
        SearchDapeiListFragment myFragment = new SearchDapeiListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public CoolocationSearchPersenter createPresenter() {
        return new CoolocationSearchPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_depei_list;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The presenter check lets this be called before the presenter exists, in which case the
     * search is silently dropped.
     */
    public void searchKey(String key) {
        if (getPresenter() != null) {
            getPresenter().searchListPlan(key, getArguments().getInt("type"), 1, 100);
        }
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        // The Glide request builder is built once and handed to the adapter. It decodes into
        // PictureDrawable, cross-fades in, and has SvgSoftwareLayerSetter as its listener.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        // 使用线性布局
        // 创建配置LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        // 设置ItemAnimator
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        // 创建并设置Adapter
        adapter = new SearchDePeiListAdapter(getActivity(), list,requestBuilder);
        viewRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转至得配详情
                Intent intent = new Intent(getActivity(), ProgrammeDetailActivity.class);
                // The position indexes the adapter's data, which is the list field refilled by
                // searchListPlan.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        // With a null or empty key nothing is requested, and the list stays empty until searchKey
        // is called.
        if (!TextUtils.isEmpty(key)) {
            getPresenter().searchListPlan(key, getArguments().getInt("type"), 1, 100);
        }
    }


    @Override
    public void isVip(Boolean data) {

    }

    @Override
    public void searchListPlan(SearchListPlanResponse.ListPlanResult data) {
        // Clearing before adding replaces the previous results instead of appending to them;
        // notifyDataSetChanged then redraws every row.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SearchVideoList(SearchVideoListResponse.videoListResult data) {

    }

    @Override
    public void SearchListDiscuss(SearchListDiscussResponse.ListDiscussResult data) {

    }
}
