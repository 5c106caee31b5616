/*
 * Shows models as selectable tiles, each with its name and an image loaded through the caller's
 * PictureDrawable builder. A tile counts as selected when its item.id is a key in map, and it then
 * shows iv_sel instead of iv_nor_sel. Callers change the selection by editing the map returned by
 * getMap and then rebinding rows.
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
import com.obrorex.app.bean.listModelResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorModelSubmitModelAdapter extends BaseRecyclerAdapter<listModelResponse.listModelItem> {
    RequestBuilder<PictureDrawable> requestBuilder;
    /**
     * The map is keyed by item id rather than position, so a selection follows its item if the
     * list is reordered. Only the presence of a key matters, not its Boolean value.
     */
    Map<Integer,Boolean> map=new HashMap<>();
    public ColorModelSubmitModelAdapter(Context context, List<listModelResponse.listModelItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder=requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final listModelResponse.listModelItem item) {
        holder.setText(R.id.tv_model_name,""+item.name);

        requestBuilder.load(Uri.parse(item.url)).into( holder.getImageView(R.id.iv_img));
        // Exactly one of the two indicators is visible at a time. INVISIBLE keeps the hidden one's
        // layout space, so the tile does not shift.
        holder.getView(R.id.iv_nor_sel).setVisibility(map.containsKey(item.id) ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.iv_sel).setVisibility(map.containsKey(item.id) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the adapter's own map, so a caller's edits take effect on the next bind.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }
}
