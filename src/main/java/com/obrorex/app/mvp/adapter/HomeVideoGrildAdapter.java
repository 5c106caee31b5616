/*
 * Lays out video items as two-column grid cells, showing title and subtitle and sizing each cover
 * image to half the usable screen width and 130 dp high before loading it.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class HomeVideoGrildAdapter extends BaseRecyclerAdapter<videoListResponse.videoListItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Half of the screen width less 10 dp. With a 1080 px screen and dip2px(10) returning 30, this
     * is (1080 - 30) / 2 = 525 px.
     */
    int width = (ScreenUtil.screenWidth - ScreenUtil.dip2px(10)) / 2;
    public HomeVideoGrildAdapter(Context context, List<videoListResponse.videoListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_video_gild_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, videoListResponse.videoListItem item) {
        holder.setText(R.id.tv_title, item.title + "");
        holder.setText(R.id.tv_subtitle,item.subtitle + "");
        // The sizes are written into the view's existing params object, and the same width and
        // height are passed to LoadingImg as the target size.
        ViewGroup.LayoutParams layoutParams = holder.getImageView(R.id.iv_headImg).getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=ScreenUtil.dip2px(130);
        // With no URL, LoadingImg starts no load and clears the image.
        LoadingImg(holder.getImageView(R.id.iv_headImg), width,  ScreenUtil.dip2px(130), item.img);
    }
}
