/*
 * Lists models for picking. Each cell shows a name, an image loaded through the caller's Glide
 * RequestBuilder, and a selected or unselected mark. Selection is the set of ids present as keys
 * in map, reached through getMap. The adapter has no click handling, so the caller changes the map
 * and rebinds to update the marks.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.listChromatogramResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChromatographicSubmitModelAdapter extends BaseRecyclerAdapter<listChromatogramResponse.listChromatogramItem> {
    RequestBuilder<PictureDrawable> requestBuilder;
    public ChromatographicSubmitModelAdapter(Context mContext, List<listChromatogramResponse.listChromatogramItem> mData, RequestBuilder<PictureDrawable> requestBuilder) {
        super(mContext, mData);
        this.requestBuilder = requestBuilder;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final listChromatogramResponse.listChromatogramItem item) {
        holder.setText(R.id.tv_model_name,"" + item.name);
        requestBuilder.load(Uri.parse(item.url)).into(holder.getImageView(R.id.iv_img));
        // Both marks come from the same key check, so exactly one is visible per row; INVISIBLE
        // keeps the hidden mark's space in the layout.
        holder.getView(R.id.iv_nor_sel).setVisibility(map.containsKey(item.id) ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.iv_sel).setVisibility(!map.containsKey(item.id) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only keys are read, so an id mapped to false still counts as selected.
     */
    Map<Integer, Boolean> map = new HashMap<>();

    public Map<Integer, Boolean> getMap() {
        return map;
    }


}
