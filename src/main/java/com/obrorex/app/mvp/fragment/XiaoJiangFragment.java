/*
 * Shows a single-row, horizontally scrolling list of speak items for a type passed in through the
 * fragment arguments. getInstance stores the type, and initData reads it to ask the presenter for
 * hot items. getHotSpeak then replaces the shared list contents and refreshes the adapter. Views
 * are bound with ButterKnife in onCreateView and unbound in onDestroyView, so the view fields are
 * only usable between those two calls.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.mvp.acitvity.XiaojiangDetailsActivity;
import com.obrorex.app.mvp.adapter.XiaoJiangAdapter;
import com.obrorex.app.mvp.presenter.Xiaojiangpersenter;
import com.obrorex.app.mvp.view.XiaojiangView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class XiaoJiangFragment extends BaseFragment<XiaojiangView, Xiaojiangpersenter> implements XiaojiangView {
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler; Unbinder unbinder;
    List<HotSpeakResponse.HotSpeakItem> list;
    XiaoJiangAdapter adapter;
    public XiaoJiangFragment() {
        list= new ArrayList<>();
    }
    /**
     * initData reads "type" from the Bundle set here, so the fragment expects to be created
     * through this method rather than the bare constructor.
     */
    public  static  XiaoJiangFragment getInstance(int type){
        XiaoJiangFragment fragment = new XiaoJiangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public Xiaojiangpersenter createPresenter() {
        return new Xiaojiangpersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_xiaojiang;
    }

    @Override
    public void initUI() {
        viewRecycler.setHasFixedSize(true);
        // One span with horizontal orientation lays the items out in a single scrolling row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1,GridLayoutManager.HORIZONTAL,false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new XiaoJiangAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent=new Intent(getActivity(), XiaojiangDetailsActivity.class);
                // Passes the clicked item's sId to the details screen under the "sId" key.
                intent.putExtra("sId",adapter.getData().get(position).sId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().hotSpeak(getArguments().getInt("type"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here fills viewRecycler and keeps the
        // Unbinder for onDestroyView.
        View root= super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return  root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone; the binder throws if it is
        // unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void getHotSpeak(HotSpeakResponse.HotSpeakResult data) {
        // Replaces the contents in place because the adapter holds this same list instance.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSpeakList(speakListResponse.speakListResult data) {

    }

}
