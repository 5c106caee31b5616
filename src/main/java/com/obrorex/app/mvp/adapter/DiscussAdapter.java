/*
 * Fills each discussion row of a RecyclerView list from one ListDiscussItem: title, author
 * nickname, read and reply counts after text prefixes, a formatted creation time and a 30 dp
 * avatar loaded through the base class's LoadingImg.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiscussAdapter extends BaseRecyclerAdapter<ListDiscussResponse.ListDiscussItem> {
    /**
     * One instance is shared by every bind, and the "MM-dd HH:mm" pattern drops the year and uses
     * the device's default time zone and locale.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public DiscussAdapter(Context context, List<ListDiscussResponse.ListDiscussItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_discuss_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ListDiscussResponse.ListDiscussItem item) {
        // Appending "" turns a null title or nickname into the text "null" instead of throwing.
        holder.setText(R.id.tv_content, item.title + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.setText(R.id.tv_readNum, "阅读 " + item.readNum);
        holder.setText(R.id.tv_replyNum, "回复 " + item.replyNum);
        holder.setText(R.id.tv_time, format.format(new Date(item.createTime)) + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
    }
}
