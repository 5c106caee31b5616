/*
 * Fills plan rows with the first image, title, view count, like count and creation date. The image
 * goes through the caller's Glide builder when the URL ends in "svg", and through LoadingImg
 * otherwise. Rows come from BaseRecyclerAdapter, which calls getItemLayoutId and then bindData.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollocationSchemeAdapter extends BaseRecyclerAdapter<ListPlanResponse.ListPlanItem> {
    /**
     * Formats createTime to year-month-day.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Used only for URLs ending in "svg", which it loads as PictureDrawable.
     */
    RequestBuilder<PictureDrawable> requestBuilder;
    public CollocationSchemeAdapter(Context context, List<ListPlanResponse.ListPlanItem> data, RequestBuilder<PictureDrawable> requestBuilder){
        super(context, data);
        this.requestBuilder=requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_coll_scheme_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ListPlanResponse.ListPlanItem item) {
        // Only the first image is shown; an empty list or a null first url clears the image.
        if(item.img.size()>0 && item.img.get(0)!=null){
            String url=item.img.get(0);
            // This suffix test is case-sensitive and matches any URL whose last three characters
            // are "svg".
            if(url.endsWith("svg")){
                requestBuilder.load(Uri.parse(url)).into(holder.getImageView(R.id.iv_img));
            }else{
                // The requested width is the screen width less 100dp, and the height is 100dp. For
                // example, with 1080 px and dip2px(100) = 300 px, the request is 780 × 300 px.
                LoadingImg(holder.getImageView(R.id.iv_img), ScreenUtil.screenWidth-ScreenUtil.dip2px(100), ScreenUtil.dip2px(100), url);
            }
        }else{
            clearImg(holder.getImageView(R.id.iv_img));
        }
        holder.setText(R.id.tv_title,""+item.title);
        holder.setText(R.id.tv_lookNum,"浏览 "+item.lookNum);
        holder.setText(R.id.tv_goodNum,""+item.goodNum);
        // createTime is read as epoch milliseconds and formatted in the default time zone.
        holder.setText(R.id.tv_time,""+format.format(new Date(item.createTime)));
    }
}
