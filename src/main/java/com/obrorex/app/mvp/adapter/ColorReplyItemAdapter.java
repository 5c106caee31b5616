/*
 * Fills reply rows with the reply's content, the author's nickname and an avatar loaded through
 * LoadingImg. A like callback can be registered through setOnReplayItemCallBack and stays in
 * callBack. Row inflation and recycling are handled by BaseRecyclerAdapter.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.forumCircleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ColorReplyItemAdapter extends BaseRecyclerAdapter<forumCircleListResponse.circleListItem> {
    OnReplayItemCallBack callBack;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ColorReplyItemAdapter(Context context, List<forumCircleListResponse.circleListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_reply_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, forumCircleListResponse.circleListItem item) {
        // The "" prefix shows a null content or nickname as the text "null" instead of passing
        // null.
        holder.setText(R.id.tv_content, ""+item.content);
        holder.setText(R.id.tv_name, ""+item.nickname);

        // The avatar is requested at dip2px(40) square.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);

    }
    /**
     * Replaces any earlier callback.
     */
    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack=callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int position,boolean isgood);
    }
}
