/*
 * Binds each circle post into a cell_circle_item row, showing its content, nickname, like count,
 * posting time and an avatar loaded through the base adapter's LoadingImg. BaseRecyclerAdapter
 * asks getItemLayoutId for the row layout and then calls bindData for each position.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CircleListAdapter extends BaseRecyclerAdapter<circleListResponse.circleListItem> {
    OnReplayItemCallBack callBack;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CircleListAdapter(Context context, List<circleListResponse.circleListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_circle_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, circleListResponse.circleListItem item) {
        // Concatenating with "" turns a null field into the text "null", so setText never receives
        // null.
        holder.setText(R.id.tv_content, ""+item.content);
        holder.setText(R.id.tv_name, ""+item.nickname);
        holder.setText(R.id.tv_zan, ""+item.goodNumber);
        // The avatar is requested at dip2px(40) on each side, which matches the other list
        // adapters here.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_time,""+item.subTime);
    }
    /**
     * A later call replaces the stored listener.
     */
    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack=callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int position,boolean isgood);
    }
}
