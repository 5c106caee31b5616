/*
 * Feeds a list of style items to the shared recycler base: getItemLayoutId names the cell layout,
 * and bindData fills that cell's title, introduction and header image from one item.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class AboutInstructorAdapter extends BaseRecyclerAdapter<styleListResponse.styleListItem> {
    public AboutInstructorAdapter(Context mContext, List<styleListResponse.styleListItem> mData) {
        super(mContext, mData);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_about_instructor;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final styleListResponse.styleListItem item) {
        // String concatenation with "" turns a null title or introduction into the text "null"
        // instead of throwing.
        holder.setText(R.id.tv_title,"" + item.title);
        holder.setText(R.id.tv_introduce, "" + item.introduce);
        // Asks for a 100 by 80 dp image, converted to pixels; a null or empty icon clears it.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(100), ScreenUtil.dip2px(80), item.icon);
    }
}
