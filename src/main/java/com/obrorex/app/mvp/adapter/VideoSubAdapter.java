/*
 * Lists CollocationClassifyMItem names in cell_sub_item rows. The row whose position equals
 * selindex gets a white background, and every other row gets color_no_sel.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;

import java.util.List;

/**
 * 二级分类的adapter
 */
public class VideoSubAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyMItem> {
    /**
     * Starts at 0, so the first row is highlighted before anything is chosen.
     */
    private int selindex = 0;

    public VideoSubAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyMItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_sub_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyMItem item) {
        holder.setText(R.id.tv_name, "" + item.mName);
        // The colour is set on every bind, so a recycled row drops the highlight it had at its old
        // position.
        holder.getView(R.id.rlyt_bg).setBackgroundColor(mContext.getResources().getColor(selindex == position ? R.color.colorWhite : R.color.color_no_sel));
    }

    public int getSelindex() {
        return selindex;
    }

    /**
     * Only stores the index; rows repaint on their next bind, so the caller has to refresh the
     * adapter afterwards.
     */
    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }

}
