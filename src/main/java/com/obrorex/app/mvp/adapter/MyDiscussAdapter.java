/*
 * Binds a list of posts showing title, author, read and reply counts, time and avatar. One
 * isDiscuss flag switches every row between two forms. In the discussion form the reply views are
 * hidden; in the reply form the item's content is shown as the reply text.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.MainPostResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyDiscussAdapter extends BaseRecyclerAdapter<MainPostResponse.MainPostItem> {

    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Starts as true, so rows show without reply views until setDiscuss(false) is called.
     */
    boolean isDiscuss = true;

    public MyDiscussAdapter(Context context, List<MainPostResponse.MainPostItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_replypost_item;
    }

    /**
     * Rebinds all rows so that the new mode also applies to rows already on screen.
     */
    public void setDiscuss(boolean discuss) {
        isDiscuss = discuss;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MainPostResponse.MainPostItem item) {

        holder.setText(R.id.tv_content, item.title + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.setText(R.id.tv_readNum, "阅读 " + item.readNumber);
        holder.setText(R.id.tv_replyNum, "回复 " + item.replyNumber);
        holder.setText(R.id.tv_time, item.createTime + "");

        // The tv_huifu view is shown and hidden together with the reply text.
        if (!isDiscuss){
            holder.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_huifu).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_reply,item.content+"");
        }else {
            holder.getView(R.id.tv_reply).setVisibility(View.GONE);
            holder.getView(R.id.tv_huifu).setVisibility(View.GONE);
        }

        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
    }


}
