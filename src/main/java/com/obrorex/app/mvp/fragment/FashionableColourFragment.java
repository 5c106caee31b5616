/*
 * Lets the user drill through a three-level category tree (top titles, then classes, then subs)
 * and lists the plans for the chosen sub; tapping a plan opens ProgrammeDetailActivity. initData
 * asks the presenter for the category tree, and CollocationClassify stores it and preselects the
 * first path. Each level's click handler refills the levels below it and, when a sub exists,
 * requests plans by that sub's gId. ListPlan then replaces the plan list. The four lists are
 * shared with their adapters and changed in place, and each change is followed by
 * notifyDataSetChanged.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.adapter.ClassAdapter;
import com.obrorex.app.mvp.adapter.CollocationSchemeAdapter;
import com.obrorex.app.mvp.adapter.SubAdapter;
import com.obrorex.app.mvp.adapter.TopTitleAdapter;
import com.obrorex.app.mvp.presenter.CollocationSchemePersenter;
import com.obrorex.app.mvp.view.CollocationSchemeView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 时尚配色
 */
public class FashionableColourFragment extends BaseFragment<CollocationSchemeView, CollocationSchemePersenter> implements CollocationSchemeView {


    @BindView(R.id.title_recycler)
    RecyclerView titleRecycler;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.class_recycler)
    RecyclerView classRecycler;
    @BindView(R.id.sub_recycler)
    RecyclerView subRecycler;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;

    Unbinder unbinder;

    TopTitleAdapter topTitleAdapter;
    ClassAdapter classAdapter;
    SubAdapter subAdapter;
    CollocationSchemeAdapter adapter;
    /**
     * Plans shown in contentRecycler. ListPlan replaces them whole, and they are emptied whenever
     * a higher category level changes.
     */
    List<ListPlanResponse.ListPlanItem> list = new ArrayList<>();
    /**
     * Classes of the selected top title, shown in classRecycler.
     */
    List<CollocationClassifyResponse.CollocationClassifySItem> sList = new ArrayList<>();
    /**
     * Subs of the selected class, shown in subRecycler; each carries the gId used to request
     * plans.
     */
    List<CollocationClassifyResponse.CollocationClassifyGItem> gList = new ArrayList<>();
    /**
     * Top-level titles from the last CollocationClassify result.
     */
    List<CollocationClassifyResponse.CollocationClassifyMItem> topList = new ArrayList<>();

    /**
     * Arguments of the last listPlan request. cmt is the selected sub's gId, and every caller here
     * resets pageNum to 0 and pageSize to 100, so only the first page is ever requested.
     */
    int cmt, pageNum, pageSize;

    @Override
    public CollocationSchemePersenter createPresenter() {
        return new CollocationSchemePersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    /**
     * Glide request that decodes images as PictureDrawable, with a cross-fade and the
     * SvgSoftwareLayerSetter listener. It is built at the top of initUI because the plan adapter
     * receives it when it is constructed.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_fastion_colour;
    }

    @Override
    public void initUI() {

        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        titleRecycler.setHasFixedSize(true);
        //　创建网格布局
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        // 给RecyclerView设置布局管理器
        titleRecycler.setLayoutManager(mLayoutManager);
        // 设置增加或删除条目的动画
        titleRecycler.setItemAnimator(new DefaultItemAnimator());
        titleRecycler.setNestedScrollingEnabled(false);
        topTitleAdapter = new TopTitleAdapter(getActivity(), topList);
        titleRecycler.setAdapter(topTitleAdapter);
        // Selecting a top title cascades down the tree: it clears the plans, loads that title's
        // classes with the first one selected, loads the first class's subs with the first one
        // selected, and requests plans for the first sub if there is one.
        topTitleAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                topTitleAdapter.setSelindex(position);
                topTitleAdapter.notifyDataSetChanged();

                // Old plans are cleared at once, so they are not shown under the new title while
                // the new request is pending.
                list.clear();
                adapter.notifyDataSetChanged();

                sList.clear();
                sList.addAll(topTitleAdapter.getData().get(position).sub);
                classAdapter.setSelindex(0);
                classAdapter.notifyDataSetChanged();

                gList.clear();
                // If the title has no classes, or its first class has no subs, no request is sent
                // and the plan list stays empty; in the first case gList stays empty too.
                if (topTitleAdapter.getData().get(position).sub.size() > 0) {
                    gList.addAll(topTitleAdapter.getData().get(position).sub.get(0).sub);
                    if (topTitleAdapter.getData().get(position).sub.get(0).sub.size() > 0) {
                        cmt = topTitleAdapter.getData().get(position).sub.get(0).sub.get(0).gId;
                        pageNum = 0;
                        pageSize = 100;
                        //方案列表
                        getPresenter().listPlan(cmt, pageNum, pageSize);
                    }
                }
                subAdapter.setSelindex(0);
                subAdapter.notifyDataSetChanged();
            }
        });

        classRecycler.setHasFixedSize(true);
        //　创建网格布局
        GridLayoutManager sLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        // 给RecyclerView设置布局管理器
        classRecycler.setLayoutManager(sLayoutManager);
        // 设置增加或删除条目的动画
        classRecycler.setItemAnimator(new DefaultItemAnimator());
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter = new ClassAdapter(getActivity(), sList);
        classRecycler.setAdapter(classAdapter);
        // Selecting a class keeps the current top title and swaps in that class's subs with the
        // first one selected. It requests plans for the first sub when one exists; otherwise the
        // plan list stays empty.
        classAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                classAdapter.setSelindex(position);
                classAdapter.notifyDataSetChanged();


                list.clear();
                adapter.notifyDataSetChanged();

                gList.clear();
                gList.addAll(classAdapter.getData().get(position).sub);
                subAdapter.setSelindex(0);
                subAdapter.notifyDataSetChanged();

                if (classAdapter.getData().get(position).sub.size() > 0) {
                    cmt = classAdapter.getData().get(position).sub.get(0).gId;
                    pageNum = 0;
                    pageSize = 100;
                    //方案列表
                    getPresenter().listPlan(cmt, pageNum, pageSize);
                }
            }
        });


        subRecycler.setHasFixedSize(true);
        //　创建线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 给RecyclerView设置布局管理器
        subRecycler.setLayoutManager(linearLayoutManager);
        // 设置增加或删除条目的动画
        subRecycler.setItemAnimator(new DefaultItemAnimator());
        subRecycler.setNestedScrollingEnabled(false);
        subAdapter = new SubAdapter(getActivity(), gList);
        subRecycler.setAdapter(subAdapter);
        // Selecting a sub does not clear the plan list first, so the previous plans stay visible
        // until ListPlan replaces them.
        subAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                subAdapter.setSelindex(position);
                subAdapter.notifyDataSetChanged();

                cmt = subAdapter.getData().get(position).gId;
                pageNum = 0;
                pageSize = 100;
                //方案列表
                getPresenter().listPlan(cmt, pageNum, pageSize);
            }
        });


        contentRecycler.setHasFixedSize(true);
        //　创建线性布局
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        // 给RecyclerView设置布局管理器
        contentRecycler.setLayoutManager(linearLayoutManager1);
        // 设置增加或删除条目的动画
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new CollocationSchemeAdapter(getActivity(), list, requestBuilder);
        contentRecycler.setAdapter(adapter);
        // Opens ProgrammeDetailActivity with the tapped plan's id in the "id" extra.
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent(getActivity(), ProgrammeDetailActivity.class);
                it.putExtra("id", adapter.getData().get(position).id);
                startActivity(it);
            }
        });
    }

    @Override
    public void initData() {
        //搭配分类
        getPresenter().collocationClassify(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }




    /**
     * Runs the same cascade as a top-title click at position 0, except that no selection index is
     * set. It fills the titles, clears the plans, loads the first title's classes and the first
     * class's subs, then requests plans for the first sub. When data is empty, sList ends up
     * empty, but gList and its adapter keep their previous contents.
     */
    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {
        topList.clear();
        topList.addAll(data);
        topTitleAdapter.notifyDataSetChanged();

        list.clear();
        adapter.notifyDataSetChanged();

        sList.clear();
        if (data.size() > 0) {
            sList.addAll(topTitleAdapter.getData().get(0).sub);
            gList.clear();
            if (topTitleAdapter.getData().get(0).sub.size() > 0) {
                gList.addAll(topTitleAdapter.getData().get(0).sub.get(0).sub);
                if (topTitleAdapter.getData().get(0).sub.get(0).sub.size() > 0) {
                    cmt = topTitleAdapter.getData().get(0).sub.get(0).sub.get(0).gId;
                    pageNum = 0;
                    pageSize = 100;

                    //方案列表
                    getPresenter().listPlan(cmt, pageNum, pageSize);
                }
            }
            subAdapter.notifyDataSetChanged();
        }
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Overwrites the plan list with this response, whichever category request it answers.
     */
    @Override
    public void ListPlan(ListPlanResponse.ListPlanResult data) {
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Views are released after the superclass has run. unbind throws if it is called again on the
     * same binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
