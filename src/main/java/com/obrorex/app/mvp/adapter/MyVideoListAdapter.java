/*
 * Binds each video entry of a list response to one row of the video list layout. Title, play count
 * and creation time go in as text, and the cover goes through the base adapter's image loader. The
 * adapter supplies only the row layout and the per-row binding.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 视频列表适配器
 */
public class MyVideoListAdapter extends BaseRecyclerAdapter<MyListVideoResponse.ListVideoItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public MyVideoListAdapter(Context context, List<MyListVideoResponse.ListVideoItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_video_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MyListVideoResponse.ListVideoItem item) {
        // Prefixing an empty string turns a null title into the text "null" instead of handing
        // null to setText.
        holder.setText(R.id.tv_title, "" + item.title);
        // The play count is followed by the plays suffix, so a count of 12 shows as "12次播放".
        holder.setText(R.id.tv_playNum, item.playNum + "次播放");
        // createTime is shown exactly as it arrives and is not passed through format.
        holder.setText(R.id.tv_updatetime, "" + item.createTime);
        // The cover is requested at 120 x 95 dp, converted to pixels for the current screen. An
        // empty or null img clears the image view.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(120), ScreenUtil.dip2px(95), item.img);
    }
}
