/*
 * Shows a colour swatch grid of 10 rows by 16 columns built from the ColorLumpItem passed in
 * through getInstance, and hands a tapped cell's string to a registered OnChickColorCallBack.
 * initUI reads the item from the arguments and maps each coordinate to its colour code. It then
 * walks every row and column so that each of the 160 cells gets either a colour code or the filler
 * "X". The 16-span vertical grid wraps that flat list back into rows.
 */
package com.obrorex.app.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ColorLumpResponse;
import com.obrorex.app.mvp.adapter.ColorItemAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorModelFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    Unbinder unbinder;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    ColorItemAdapter adapter;
    List<String> list = new ArrayList<>();

    /**
     * Stores the item as a Serializable argument under the "data" key. initUI reads it back with
     * the same key, so the fragment must be built here or be given that argument some other way.
     */
    public static ColorModelFragment getInstance(ColorLumpResponse.ColorLumpItem data) {
        ColorModelFragment frag = new ColorModelFragment();
        Bundle bund = new Bundle();
        bund.putSerializable("data", data);
        frag.setArguments(bund);
        return frag;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_color_model;
    }

    @Override
    public void initUI() {

        viewRecycler.setHasFixedSize(true);
        //　创建网格布局
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 16, GridLayoutManager.VERTICAL, false);
        // 给RecyclerView设置布局管理器
        viewRecycler.setLayoutManager(mLayoutManager);
        // 设置增加或删除条目的动画
        viewRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new ColorItemAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);


        ColorLumpResponse.ColorLumpItem data = (ColorLumpResponse.ColorLumpItem) getArguments().getSerializable("data");
        list.clear();
        // Keys are "row,column" strings. If two items share a coordinate, the later item's colour
        // wins because put replaces the earlier value.
        Map<String, String> map = new HashMap<>();
        for (ColorLumpResponse.ColorItem colorItem : data.colors) {
            map.put(colorItem.coordinate, colorItem.colorCode);
        }
        // 10行16列的色块网格，坐标格式为"行,列"，没有颜色的位置填"X"
        for (int i = 1; i <= 10; i++) {
            for (int j = 1; j <= 16; j++) {
                // A cell's index in the list is (i - 1) * 16 + (j - 1), so a colour at "2,3" lands
                // at index 18, the third cell of the second row. Coordinates outside rows 1–10 or
                // columns 1–16, or written with a space such as "2, 3", are never looked up and
                // never appear.
                if (map.containsKey(i + "," + j)) {
                    list.add(map.get(i + "," + j));
                } else
                    list.add("X");
            }
        }
        // The list is filled after it was handed to the adapter, so the adapter must be told to
        // redraw.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps do nothing until setOnChickColorCallBack has supplied a listener.
                if (chickColorCallBack != null) {
                    chickColorCallBack.OnChickColor(adapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    public void setOnChickColorCallBack(OnChickColorCallBack chickColorCallBack) {
        this.chickColorCallBack = chickColorCallBack;
    }

    OnChickColorCallBack chickColorCallBack;

    public interface OnChickColorCallBack {
        void OnChickColor(String color);
    }
}
