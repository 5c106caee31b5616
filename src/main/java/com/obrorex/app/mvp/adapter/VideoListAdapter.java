/*
 * Fills cell_video_list_item rows from ListVideoItem entries with the title, play count, creation
 * date, free badge and thumbnail. The binding is the same as VideoDapeiListAdapter; only the row
 * layout differs.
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

public class VideoListAdapter extends BaseRecyclerAdapter<ListVideoResponse.ListVideoItem> {
    /**
     * Built once per adapter with the default locale and time zone, then reused on each bind.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public VideoListAdapter(Context context, List<ListVideoResponse.ListVideoItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_video_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ListVideoResponse.ListVideoItem item) {
        holder.setText(R.id.tv_title, "" + item.title);
        holder.setText(R.id.tv_playNum, item.playNum + "次播放");
        // createTime counts milliseconds since the epoch; a value of 0 shows as 1970-01-01 when
        // the device zone is UTC.
        holder.setText(R.id.tv_updatetime, "" + format.format(new Date(item.createTime)));
        // The badge is visible only for chargeType 1; every other value hides it with GONE rather
        // than INVISIBLE.
        holder.getView(R.id.tv_free).setVisibility(item.chargeType == 1 ? View.VISIBLE : View.GONE);
        // A null or empty img clears the image the recycled cell last held.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(110), ScreenUtil.dip2px(80), item.img);
    }


}
