/*
 * Lists colour category names (mName). The row at selindex is coloured with colorSel and all
 * others with label_text_dark. Changing selindex does nothing visible until the rows are bound
 * again.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;

import java.util.List;

public class ColorClassAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyMItem> {

    /**
     * The highlighted position, which starts at 0.
     */
    private int selindex=0;
    public ColorClassAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyMItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_color_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyMItem item) {
        holder.setText(R.id.tv_name,""+item.mName);
        // The comparison uses the adapter position, so the highlight stays on an index rather than
        // on a particular item.
        holder.getTextView(R.id.tv_name).setTextColor(mContext.getResources().getColor(selindex==position?R.color.colorSel:R.color.label_text_dark));
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
