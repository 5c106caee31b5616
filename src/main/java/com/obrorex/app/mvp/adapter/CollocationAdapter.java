/*
 * Lays out newest-plan cards in two square columns. Each card is resized to half of the screen
 * width less 20dp. Its first image is loaded through the caller's Glide builder when the URL ends
 * in "svg", and through LoadingImg otherwise. The title, view count and creation date are then
 * filled in. The image view is cleared before any load, so a recycled card does not keep the
 * previous item's picture.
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
import com.obrorex.app.bean.NewestPlanResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollocationAdapter extends BaseRecyclerAdapter<NewestPlanResponse.NewestPlanItem> {
    /**
     * Used only to turn createTime into a day-level date string.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * For example, with a width of 1080 px and dip2px(20) = 60 px, each side is (1080 - 60) / 2 =
     * 510 px.
     */
    int size=(ScreenUtil.screenWidth-ScreenUtil.dip2px(20))/2;
    /**
     * Supplied by the caller and used only for SVG URLs, which it must decode into a
     * PictureDrawable.
     */
    RequestBuilder<PictureDrawable> requestBuilder;
    public CollocationAdapter(Context context, List<NewestPlanResponse.NewestPlanItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder=requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_collocation_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, NewestPlanResponse.NewestPlanItem item) {
        RelativeLayout layout= (RelativeLayout) holder.getView(R.id.rlyt_layout);
        ViewGroup.LayoutParams params=layout.getLayoutParams();
        params.width=size;
        params.height=size;
        // Setting both sides to size makes every card square, whatever the layout file declares.
        layout.setLayoutParams(params);

        // An empty image list or a null first URL loads nothing and clears iv_img.
        clearImg(holder.getImageView(R.id.iv_img));
        if(item.img.size()>0){
            String url=item.img.get(0);
            if(url!=null) {
                // The check is case-sensitive, so a URL ending in "SVG" takes the LoadingImg path.
                if (url.endsWith("svg")) {
                    requestBuilder.load(Uri.parse(url)).into(holder.getImageView(R.id.iv_img));
                }else{
                    // Bitmaps are requested at size plus dip2px(10) per side. For example, 510 +
                    // 30 = 540 px.
                    LoadingImg(holder.getImageView(R.id.iv_img), size+ScreenUtil.dip2px(10), size+ScreenUtil.dip2px(10), url);
                }
            }
        }
        holder.setText(R.id.tv_title,""+item.title);
        holder.setText(R.id.tv_lookNum,"浏览："+item.lookNum);
        // new Date treats createTime as milliseconds since the epoch. The format uses the device's
        // default time zone.
        holder.setText(R.id.tv_time,""+ format.format(new Date(item.createTime)));
    }
}
