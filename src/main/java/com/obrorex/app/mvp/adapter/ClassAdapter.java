/*
 * Shows a horizontal strip of sub-category names. Each cell is one third of the screen width wide.
 * The entry at selindex is drawn in white and every other entry in the dark label colour. The host
 * moves the highlight with setSelindex, but only bindData reads the value, so rows must be rebound
 * before the new colour appears.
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

public class ClassAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifySItem> {

    /**
     * This is the position of the highlighted row, and it starts at the first item.
     */
    private int selindex=0;
    /**
     * The width is read once, when the adapter is built. For example, a screenWidth of 1080 px
     * gives 1080/3 = 360 px per cell.
     */
    private int size= ScreenUtil.screenWidth/3;
    public ClassAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifySItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifySItem item) {
        holder.setText(R.id.tv_name,""+item.sName);
        // The cast needs tv_name's parent in cell_class_item to be a RelativeLayout. Any other
        // parent throws ClassCastException here.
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
