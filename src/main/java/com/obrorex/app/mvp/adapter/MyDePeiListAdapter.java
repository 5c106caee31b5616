/*
 * Binds the user's plan entries with a cover image, author, title, likes, views, time and review
 * status. The cover is the first URL in img. It is loaded through the caller-supplied Glide
 * builder when the URL ends in "svg", and through the shared loader at 120 by 90 dp otherwise.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyDePeiListAdapter extends BaseRecyclerAdapter<MyListPlanResponse.ListPlanItem> {
    /**
     * This Glide builder is typed for PictureDrawable; it is supplied by the caller and reused for
     * every SVG cover.
     */
    RequestBuilder<PictureDrawable> requestBuilder;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public MyDePeiListAdapter(Context context, List<MyListPlanResponse.ListPlanItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MyListPlanResponse.ListPlanItem item) {
        // img must not be null. With an empty list or a null first URL the image is cleared and
        // nothing is loaded.
        clearImg(holder.getImageView(R.id.iv_headImg));
        if (item.img.size() > 0) {
            String url = item.img.get(0);
            if (url != null) {
                // The suffix test is case-sensitive: ".../a.svg" goes through the builder, but
                // ".../a.SVG" goes through the shared loader.
                if (url.endsWith("svg")) {
                    requestBuilder.load(Uri.parse(url)).into(holder.getImageView(R.id.iv_headImg));
                } else {
                    LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(120), ScreenUtil.dip2px(90), url);
                }

            }
        }
        holder.setText(R.id.tv_nick_name, item.nickname + "");
        holder.setText(R.id.tv_title, item.title + "");
        holder.setText(R.id.tv_zan, item.goodNum + "");
        holder.setText(R.id.tv_lookNum, "浏览：" + item.lookNum);
        holder.setText(R.id.tv_time, item.createTime + "");
        // State 1 shows pending review and 2 shows approved; any other value, 0 included, shows
        // rejected.
        holder.setText(R.id.tv_state, item.state == 1 ? "待审核" : (item.state == 2 ? "已通过" : "拒绝"));
    }
}
