/*
 * Shows a row of color swatches from int color values, sizing each swatch as a square and making
 * the iv_sel marker visible only on the swatch at selindex.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class DrawColorItemAdapter extends BaseRecyclerAdapter<Integer> {
    /**
     * Position of the marked swatch; setSelindex only stores it and does not redraw rows by
     * itself.
     */
    private int selindex=0;
    /**
     * Six swatches share the screen width minus 80 dp. With a 1080 px screen and dip2px(80)
     * returning 240, each swatch is (1080 - 240) / 6 = 140 px, and integer division drops any
     * remainder.
     */
    int size= (ScreenUtil.screenWidth- ScreenUtil.dip2px(80))/6;
    public DrawColorItemAdapter(Context context, List<Integer> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_theme_item_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Integer item) {
        ViewGroup.LayoutParams params= holder.getView(R.id.view_color).getLayoutParams();
        params.width=size;
        params.height=size;
        holder.getView(R.id.view_color).setLayoutParams(params);
        holder.getView(R.id.iv_sel).setVisibility(selindex==position?View.VISIBLE:View.INVISIBLE);
        try{
            holder.getView(R.id.view_color).setBackgroundColor(item);
        }catch(IllegalArgumentException e){

        }
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
