/*
 * Binds headline entries to rows showing their content as the title, a 30 dp avatar, a listen
 * count after a text prefix and the careateTime string without formatting.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class HeadlinesListAdapter extends BaseRecyclerAdapter<headlinesListResponse.HeadlineItem> {
    public HeadlinesListAdapter(Context context, List<headlinesListResponse.HeadlineItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_head_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, headlinesListResponse.HeadlineItem item) {
        // content feeds tv_title, and appending "" shows a null value as the text "null".
        holder.setText(R.id.tv_title, item.content + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        holder.setText(R.id.tv_time, item.careateTime + "");

    }

}
