/*
 * Shows each bill entry as a cell with its bTitle and a fixed view-count label followed by
 * lookNum, with no image or click handling.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.billListResponse;

import java.util.List;

public class BillListsAdapter extends BaseRecyclerAdapter<billListResponse.billListItem> {
    public BillListsAdapter(Context mContext, List<billListResponse.billListItem> mData) {
        super(mContext, mData);
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_bill_lists;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final billListResponse.billListItem item) {
        holder.setText(R.id.tv_title,"" + item.bTitle);
        holder.setText(R.id.tv_num,"浏览量:" + item.lookNum);
    }
}
