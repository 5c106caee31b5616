/*
 * Lists second-level category names (mName) in cell_class_item cells, each one third of the screen
 * wide. The row whose position equals selindex is coloured white and the rest use label_text_dark.
 * setSelindex only records the index, so the caller has to rebind rows for the colours to change.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class ClassStereoscopicAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyMItem> {

    /**
     * The index of the highlighted row, which defaults to the first.
     */
    private int selindex=0;
    /**
     * This is computed once per adapter instance, so a later change to ScreenUtil.screenWidth does
     * not resize cells. For example, 720 px gives 240 px.
     */
    private int size= ScreenUtil.screenWidth/3;
    public ClassStereoscopicAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyMItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyMItem item) {
        holder.setText(R.id.tv_name,""+item.mName);
        // The parent of tv_name must be a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)holder.getView(R.id.tv_name).getLayoutParams();
        params.width=size;
        holder.getTextView(R.id.tv_name).setLayoutParams(params);
        holder.getTextView(R.id.tv_name).setTextColor(mContext.getResources().getColor(selindex==position?R.color.colorWhite:R.color.label_text_dark));
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
