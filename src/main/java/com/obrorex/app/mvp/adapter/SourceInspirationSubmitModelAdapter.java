/*
 * Shows selectable inspiration models in cell_dapei_item rows, each with a name, a Glide-loaded
 * image and a selected or unselected marker. Selection is kept as item ids in a map that callers
 * reach through getMap and change directly.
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
import com.obrorex.app.bean.listAfflatusResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceInspirationSubmitModelAdapter extends BaseRecyclerAdapter<listAfflatusResponse.listAfflatusItem> {
    /**
     * Selection depends only on whether an id is present as a key. The stored Boolean is not read
     * here.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    RequestBuilder<PictureDrawable> requestBuilder;

    public SourceInspirationSubmitModelAdapter(Context context, List<listAfflatusResponse.listAfflatusItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, listAfflatusResponse.listAfflatusItem item) {

        holder.setText(R.id.tv_model_name, "" + item.name);
        requestBuilder.load(Uri.parse(item.url)).into(holder.getImageView(R.id.iv_img));
        // iv_nor_sel and iv_sel always have opposite visibility, chosen by whether the item's id
        // is a key.
        holder.getView(R.id.iv_nor_sel).setVisibility(map.containsKey(item.id) ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.iv_sel).setVisibility(map.containsKey(item.id) ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Returns the live map, not a copy, so changes made by the caller appear once the rows are
     * rebound.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }
}
