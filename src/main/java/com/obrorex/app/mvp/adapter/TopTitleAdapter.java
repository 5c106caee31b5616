/*
 * Lays out top-level category names as three equal-width cells, each with a background colour that
 * cycles by position. The selected index is only stored and returned here.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class TopTitleAdapter extends BaseRecyclerAdapter<CollocationClassifyResponse.CollocationClassifyMItem> {

    /**
     * Three fixed hex colours. The sequence wraps around after the third item.
     */
    private static final String[] colors = {"#bf8488", "#8e6bb0", "#5283a8"};

    /**
     * One third of the screen width after removing 12 dp, so three titles share a row.
     */
    private int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(12)) / 3;

    public TopTitleAdapter(Context context, List<CollocationClassifyResponse.CollocationClassifyMItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_top_title_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, CollocationClassifyResponse.CollocationClassifyMItem item) {
        holder.setText(R.id.tv_name, "" + item.mName);

        // The cast requires tv_name's layout params to be RelativeLayout.LayoutParams. Otherwise
        // it throws a ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_name).getLayoutParams();
        params.width = size;
        holder.getTextView(R.id.tv_name).setLayoutParams(params);

        // Position 4 takes colors[4 % 3] = colors[1], so the pattern repeats every three rows.
        holder.getTextView(R.id.tv_name).setBackgroundColor(Color.parseColor(colors[position % colors.length]));
    }

    private int selindex = 0;

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
