/*
 * Binds outfit-plan search results. The cover is taken from the first image url, followed by
 * nickname, title, likes, views and date. Urls ending in "svg" are loaded through the Glide
 * RequestBuilder given to the constructor. Other urls go through the base LoadingImg at 120 x 90
 * dp. The status view is hidden on every row.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 搜索页搭配搜索适配器
 */
public class SearchDePeiListAdapter extends BaseRecyclerAdapter<SearchListPlanResponse.ListPlanItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Supplied by the caller and used only for svg covers, so it must be non-null whenever any
     * item's first url ends with "svg".
     */
    RequestBuilder<PictureDrawable> requestBuilder;

    public SearchDePeiListAdapter(Context context, List<SearchListPlanResponse.ListPlanItem> items,
                                  RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, items);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_dapei_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SearchListPlanResponse.ListPlanItem item) {
        // Only the first image serves as the cover. An empty list or a null first url clears the
        // image view, and img itself must not be null.
        clearImg(holder.getImageView(R.id.iv_headImg));
        if (item.img.size() > 0) { // 封面
            String url = item.img.get(0);
            if (url != null) {
                // The suffix test is case-sensitive: ".../a.svg" matches, ".../a.SVG" does not and
                // falls through to LoadingImg.
                if (url.endsWith("svg")) {
                    requestBuilder.load(Uri.parse(url)).into(holder.getImageView(R.id.iv_headImg));
                } else {
                    // A non-svg cover is requested at 120 x 90 dp, converted to pixels.
                    LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(120), ScreenUtil.dip2px(90), url);
                }
            }
        }
        holder.setText(R.id.tv_nick_name, "" + item.nickname);
        holder.setText(R.id.tv_title, "" + item.title);
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        holder.setText(R.id.tv_lookNum, "浏览：" + item.lookNum);
        // createTime is passed directly to format, which accepts either a Date or a Number and
        // reads a Number as epoch milliseconds.
        holder.setText(R.id.tv_time, "" + format.format(item.createTime));
        // The status label is hidden on every row, whatever the item holds.
        holder.getView(R.id.tv_state).setVisibility(View.GONE);
    }
}
