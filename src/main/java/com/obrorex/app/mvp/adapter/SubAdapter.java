/*
 * Lists sub-category names. The row at selindex is painted white, and all other rows get the
 * unselected colour. Callers read and write the selected index through the getter and setter.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;

import java.util.List;

public class SubAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyGItem> {

    public SubAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyGItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_sub_item;
    }

    /**
     * Starts at 0, so the first row shows as selected before any choice is made.
     */
    private int selindex = 0;

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyGItem item) {
        holder.setText(R.id.tv_name, "" + item.gName);
        holder.getView(R.id.rlyt_bg).setBackgroundColor(mContext.getResources().getColor(selindex == position ? R.color.colorWhite : R.color.color_no_sel));
    }

    public int getSelindex() {
        return selindex;
    }

    /**
     * Only stores the index. Rows change colour when they are rebound.
     */
    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
