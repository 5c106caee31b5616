/*
 * Shows colour title tabs by mName. The tab at selindex uses colorSel and the others use
 * colorBlack. A new selection shows only after the rows are rebound.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;

import java.util.List;

public class ColorTitleAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyMItem> {

    /**
     * The index of the selected tab, starting at the first.
     */
    private int selindex=0;
    public ColorTitleAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyMItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_color_title_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyMItem item) {
        holder.setText(R.id.tv_name,""+item.mName);
        // The colour is chosen by comparing positions, so after items are inserted or removed the
        // caller must adjust selindex.
        holder.getTextView(R.id.tv_name).setTextColor(mContext.getResources().getColor(selindex==position?R.color.colorSel:R.color.colorBlack));
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
