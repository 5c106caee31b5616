/*
 * Binds forum posts into the same cell_discuss_item layout that DiscussAdapter uses, filling
 * title, nickname, read and reply counts, a time and a 20 dp avatar.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.forumListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ForumListAdapter extends BaseRecyclerAdapter<forumListResponse.forumListItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public ForumListAdapter(Context context, List<forumListResponse.forumListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_discuss_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, forumListResponse.forumListItem item) {
        holder.setText(R.id.tv_content, item.title + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        // Reads readNumber and replyNumber, the field names of forumListItem, under the same label
        // prefixes that DiscussAdapter uses.
        holder.setText(R.id.tv_readNum, "阅读 " + item.readNumber);
        holder.setText(R.id.tv_replyNum, "回复 " + item.replyNumber);
        // Unlike DiscussAdapter, createTime goes in as its string form with no date formatting, so
        // the text is whatever the response holds.
        holder.setText(R.id.tv_time, item.createTime + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(20), ScreenUtil.dip2px(20), item.headImg);
    }
}
