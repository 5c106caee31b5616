/*
 * Binds video items to full-width list rows: title, play count, upload date, a free badge, reply
 * and like counts, and a cover image sized to the screen width by 180 dp.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeVideoListAdapter extends BaseRecyclerAdapter<videoListResponse.videoListItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public HomeVideoListAdapter(Context context, List<videoListResponse.videoListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_video_more_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, videoListResponse.videoListItem item) {
        holder.setText(R.id.tv_title, item.title + "");
        holder.setText(R.id.tv_playNum, item.playNum + "次播放");
        // The date shows only year, month and day, in the device's default time zone.
        holder.setText(R.id.tv_updatetime,format.format(new Date(item.createTime))+"");
        // The tv_free badge appears only when chargeType is 1; every other value, including 0,
        // hides it with GONE so it takes no space.
        holder.getView(R.id.tv_free).setVisibility(item.chargeType==1? View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_replyNum, item.replyNum + "");
        holder.setText(R.id.tv_goodNum, item.goodNum + "");
        holder.setText(R.id.tv_playNum,item.playNum+"次播放");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.screenWidth,  ScreenUtil.dip2px(180), item.img);
    }
}
