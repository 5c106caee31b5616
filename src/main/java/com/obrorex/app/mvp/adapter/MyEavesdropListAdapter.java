/*
 * Binds a list of bought items, showing each one's content, author name, 30 dp avatar and its
 * stealNum count after a fixed label. The rows are display-only and have no click handling.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.BuyListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyEavesdropListAdapter extends BaseRecyclerAdapter<BuyListResponse.BuyListItem> {

    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public MyEavesdropListAdapter(Context context, List<BuyListResponse.BuyListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_eavesdrop_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, BuyListResponse.BuyListItem item) {
        holder.setText(R.id.tv_content, item.content + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        // stealNum is appended directly, so a value of 12 shows as the label, a space and 12.
        holder.setText(R.id.tv_stealNum, "偷听偷看 " + item.stealNum);
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
    }


}
