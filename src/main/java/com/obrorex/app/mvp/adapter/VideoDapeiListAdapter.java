/*
 * Fills cell_dapei_video_item rows from ListVideoItem entries. Each row gets the title, a play
 * count with a suffix, the creation date as yyyy-MM-dd, a free badge, and a 110 by 80 dp
 * thumbnail. The binding matches VideoListAdapter except for the row layout.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VideoDapeiListAdapter extends BaseRecyclerAdapter<ListVideoResponse.ListVideoItem> {
    /**
     * One formatter serves every bind of this adapter and uses the device's default locale and
     * time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public VideoDapeiListAdapter(Context context, List<ListVideoResponse.ListVideoItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_video_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ListVideoResponse.ListVideoItem item) {
        holder.setText(R.id.tv_title, "" + item.title);
        holder.setText(R.id.tv_playNum, item.playNum + "次播放");
        // createTime is read as milliseconds since the epoch, so 86400000 shows as 1970-01-02 in a
        // UTC time zone.
        holder.setText(R.id.tv_updatetime, "" + format.format(new Date(item.createTime)));
        // Only chargeType 1 shows the badge; 0 or any other value sets GONE, so the badge takes no
        // space.
        holder.getView(R.id.tv_free).setVisibility(item.chargeType == 1 ? View.VISIBLE : View.GONE);
        // A null or empty img clears the picture a recycled cell held.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(110), ScreenUtil.dip2px(80), item.img);
    }


}
