/*
 * Binds plan items into square cells for a two-column grid, showing the first image, a title, a
 * view count and a creation date. SVG links go through the Glide PictureDrawable builder passed
 * in. Other images go through LoadingImg at a size slightly larger than the cell.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StereoscopicColorAdapter extends BaseRecyclerAdapter<ListPlanResponse.ListPlanItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private RequestBuilder<PictureDrawable> requestBuilder;

    int size;

    public StereoscopicColorAdapter(Context context, List<ListPlanResponse.ListPlanItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder = requestBuilder;
        // Takes half the screen width after removing 20 dp. If dip2px(20) returns 60, a 1080 px
        // screen gives (1080 - 60) / 2 = 510 px per side.
        size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(20)) / 2;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_collocation_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ListPlanResponse.ListPlanItem item) {

        // Setting both width and height to size makes every cell square, whatever the layout file
        // declares.
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rlyt_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = size;
        params.height = size;

        layout.setLayoutParams(params);

        // Only the first image is shown. An empty list clears the image, and img itself must be
        // non-null.
        if (item.img.size() > 0) {
            // The check is a case-sensitive suffix match, so a link ending in "SVG" goes to
            // LoadingImg instead.
            if (item.img.get(0).endsWith("svg")) {
                requestBuilder.load(Uri.parse(item.img.get(0))).into(holder.getImageView(R.id.iv_img));
            } else {
                // The image is requested 10 dp larger than the cell in each dimension.
                LoadingImg(holder.getImageView(R.id.iv_img), size + ScreenUtil.dip2px(10), size + ScreenUtil.dip2px(10), item.img.get(0));
            }
        } else {
            // Clearing stops a recycled view from still showing another item's picture.
            clearImg(holder.getImageView(R.id.iv_img));
        }

        holder.setText(R.id.tv_title, "" + item.title);
        holder.setText(R.id.tv_lookNum, "浏览：" + item.lookNum);
        // createTime is read as epoch milliseconds and printed as yyyy-MM-dd.
        holder.setText(R.id.tv_time, "" + format.format(new Date(item.createTime)));
    }
}
