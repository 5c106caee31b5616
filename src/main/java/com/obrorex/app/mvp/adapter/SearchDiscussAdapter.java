/*
 * Binds discussion search results. Each row shows the title in the content view, the nickname,
 * read and reply counts, the creation time as MM-dd HH:mm, and a 30 dp avatar.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 搜索页微讨论适配器
 */

public class SearchDiscussAdapter extends BaseRecyclerAdapter<SearchListDiscussResponse.ListDiscussItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public SearchDiscussAdapter(Context context, List<SearchListDiscussResponse.ListDiscussItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_discuss_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SearchListDiscussResponse.ListDiscussItem item) {
        // The discussion title, not a body text, fills tv_content.
        holder.setText(R.id.tv_content, "" + item.title);
        holder.setText(R.id.tv_name, "" + item.nickname);
        // Each count follows its label and a space, so 12 reads gives "阅读 12".
        holder.setText(R.id.tv_readNum, "阅读 " + item.readNum);
        holder.setText(R.id.tv_replyNum, "回复 " + item.replyNum);
        // createTime is taken as epoch milliseconds and printed without the year, in the default
        // time zone.
        holder.setText(R.id.tv_time, "" + format.format(new Date(item.createTime)));
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
    }
}
