/*
 * Lists book categories by name, painting the row at selindex with colorWhite and every other row
 * with color_no_sel.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.bookTypeResponse;

import java.util.List;

public class LibBookSubAdapter extends BaseRecyclerAdapter<bookTypeResponse.bookTypeItem> {
    private int selindex = 0;

    public LibBookSubAdapter(Context context, List<bookTypeResponse.bookTypeItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_sub_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, bookTypeResponse.bookTypeItem item) {
        holder.setText(R.id.tv_name, item.name+"");
        // One of the two colors is set on every bind, so a recycled row loses an old highlight;
        // setSelindex alone does not repaint rows already on screen.
        holder.getView(R.id.rlyt_bg).setBackgroundColor(mContext.getResources().getColor(selindex == position ? R.color.colorWhite : R.color.color_no_sel));
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
