/*
 * Shows a horizontal strip of categories for one model above a two-column grid of plans, and opens
 * a plan's detail screen on tap. getInstance puts the model in the arguments, and initData
 * requests the categories for it. CollocationClassify fills mList and, when the result is not
 * empty, requests the plans of the first category with page 0 and size 100. Tapping a category
 * requests its plans the same way, and ListPlan replaces the grid contents. cmt, pageNum and
 * pageSize hold the parameters of the last plan request.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.adapter.ClassStereoscopicAdapter;
import com.obrorex.app.mvp.adapter.StereoscopicColorAdapter;
import com.obrorex.app.mvp.presenter.CollocationSchemePersenter;
import com.obrorex.app.mvp.view.CollocationSchemeView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配分类
 */
public class StereoscopicColorFragment extends BaseFragment<CollocationSchemeView, CollocationSchemePersenter>
        implements CollocationSchemeView {
    @BindView(R.id.class_recycler)
    RecyclerView classRecycler;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    Unbinder unbinder;
    StereoscopicColorAdapter adapter;
    ClassStereoscopicAdapter classAdapter;
    List<ListPlanResponse.ListPlanItem> list = new ArrayList<>();
    List<CollocationClassifyResponse.CollocationClassifyMItem> mList = new ArrayList<>();
    private RequestBuilder<PictureDrawable> requestBuilder;
    int cmt;
    int pageNum;
    int pageSize;

    public static StereoscopicColorFragment getInstance(int model) {
        StereoscopicColorFragment fragment = new StereoscopicColorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CollocationSchemePersenter createPresenter() {
        return new CollocationSchemePersenter(getApp());
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_steroscopic;
    }

    @Override
    public void initUI() {
        // Builds a single Glide request builder that decodes pictures as PictureDrawable,
        // cross-fades them in and attaches SvgSoftwareLayerSetter as listener. It is shared with
        // the content adapter, so it has to exist before that adapter is constructed below.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        classRecycler.setHasFixedSize(true);
        GridLayoutManager sLayoutManager =
                new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false);
        classRecycler.setLayoutManager(sLayoutManager);
        classRecycler.setItemAnimator(new DefaultItemAnimator());
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter = new ClassStereoscopicAdapter(getActivity(), mList);
        classRecycler.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped position as the selection and rebinds every row, so each one
                // redraws against the new selection index. It then remembers the category mId and
                // requests its plans starting at page 0 with up to 100 items.
                classAdapter.setSelindex(position);
                classAdapter.notifyDataSetChanged();
                cmt = classAdapter.getData().get(position).mId;
                pageNum = 0;
                pageSize = 100;
                getPresenter().listPlan(cmt, pageNum, pageSize);
            }
        });
        contentRecycler.setHasFixedSize(true);
        // Two spans in vertical orientation give the plan grid two columns that scroll downward.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setNestedScrollingEnabled(false);
        // The adapter shares the fragment's list instance, which ListPlan later updates in place,
        // along with the shared Glide builder.
        adapter = new StereoscopicColorAdapter(getActivity(), list, requestBuilder);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProgrammeDetailActivity.class);
                // Passes the tapped plan's id to ProgrammeDetailActivity as the "id" extra.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Requests the categories for the model stored by getInstance. Their arrival in
        // CollocationClassify is what starts the first plan request.
        getPresenter().collocationClassify(getArguments().getInt("model"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 分类
     */
    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {
        mList.clear();
        // The result is itself a collection of category items and is added as a whole.
        mList.addAll(data);
        classAdapter.notifyDataSetChanged();
        // Plans are only requested when at least one category arrived. With an empty result, the
        // grid keeps whatever it showed before, and the selection index is not changed here.
        if (mList.size() > 0) {
            cmt = classAdapter.getData().get(0).mId;
            pageNum = 0;
            pageSize = 100;
            getPresenter().listPlan(cmt, pageNum, pageSize);
        }
    }

    /**
     * 列表
     */
    @Override
    public void ListPlan(ListPlanResponse.ListPlanResult data) {
        // Clears before adding, so each result replaces the grid contents rather than extending
        // them.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
