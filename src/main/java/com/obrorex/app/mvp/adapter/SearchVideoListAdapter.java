/*
 * Binds each search-result video item into a cell_dapei_video_item row, showing its title, play
 * count, creation date, a free badge and a thumbnail. The date formatter is created once per
 * adapter and reused for every row.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.SearchVideoListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchVideoListAdapter extends BaseRecyclerAdapter<SearchVideoListResponse.videoListItem> {

    /**
     * Uses the device's default time zone and reads createTime as epoch milliseconds, so a value
     * of 0 prints 1970-01-01 in a UTC zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public SearchVideoListAdapter(Context context, List<SearchVideoListResponse.videoListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_video_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SearchVideoListResponse.videoListItem item) {
        // Prefixing "" turns any value into a string, so a null title shows the text null.
        holder.setText(R.id.tv_title, "" + item.title);
        // A playNum of 1200 renders as "1200次播放".
        holder.setText(R.id.tv_playNum, "" + item.playNum + "次播放");
        holder.setText(R.id.tv_updatetime, "" + format.format(new Date(item.createTime)));
        // Only chargeType 1 shows tv_free. Every other value uses GONE, so the badge takes up no
        // space.
        holder.getView(R.id.tv_free).setVisibility(item.chargeType==1?View.VISIBLE:View.GONE);

        // Target size is 110 x 80 dp, converted to pixels. A null or empty img clears the view.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(110), ScreenUtil.dip2px(80), item.img);
    }
}
