/*
 * Shows artworks in square cells sized from half the screen width, each with its image, name and a
 * fixed author label followed by the author.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class ArtWorksAdapter extends BaseRecyclerAdapter<OpusListResponse.OpusListItem> {
    public ArtWorksAdapter(Context mContext, List<OpusListResponse.OpusListItem> mData) {
        super(mContext, mData);
    }

    /**
     * Half of the width left after 20 dp; on a 1080 px screen at 3x density that is (1080 - 60) /
     * 2 = 510 px.
     */
    int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(20)) / 2 ;
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_art_works_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final OpusListResponse.OpusListItem item) {
        ViewGroup.LayoutParams layoutParams =  holder.getImageView(R.id.iv_img).getLayoutParams();
        // Both sides add 10 dp back, so the 1080 px example gives 510 + 30 = 540 px, a square. The
        // image is then requested at the same size it is shown.
        layoutParams.width = size + ScreenUtil.dip2px(10);
        layoutParams.height = size + ScreenUtil.dip2px(10) ;
        holder.getImageView(R.id.iv_img).setLayoutParams(layoutParams);
        LoadingImg(holder.getImageView(R.id.iv_img),  size + ScreenUtil.dip2px(10), size + ScreenUtil.dip2px(10), item.img);
        holder.setText(R.id.tv_name,"" + item.name);
        holder.setText(R.id.tv_author, "作者：" +item.author);
    }
}
