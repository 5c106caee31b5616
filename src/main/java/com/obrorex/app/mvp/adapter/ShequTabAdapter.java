/*
 * Lays out community category tabs, each a quarter of the screen wide. The tab at selIndex gets a
 * visible underline and the accent text colour. setSelIndex only stores the selection, and rows
 * repaint it when they are rebound.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class ShequTabAdapter extends BaseRecyclerAdapter<TypeOfCommunityResponse.TypeOfCommunityItem> {
    /**
     * Computed once, when the adapter is created. A 1080 px wide screen gives 270 px per tab, so
     * four tabs fill the width.
     */
    int size = ScreenUtil.screenWidth / 4;
    int selIndex = 0;

    public ShequTabAdapter(Context context, List<TypeOfCommunityResponse.TypeOfCommunityItem> data) {
        super(context, data);
    }

    /**
     * Only stores the index. Visible rows keep their old look until the adapter is notified and
     * rebinds them.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_shequ_tab;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, TypeOfCommunityResponse.TypeOfCommunityItem item) {

        holder.setText(R.id.tv_name, "" + item.name);

        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.llyt_shequ_layout).getLayoutParams();

        layoutParams.width = size;

        holder.getView(R.id.llyt_shequ_layout).setLayoutParams(layoutParams);

        // Both branches set the line and the colour, so a recycled view never keeps a previous
        // tab's highlight.
        if(selIndex==position){
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#61afbe"));
        }else{
            holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#666666"));
        }
    }
}
