/*
 * Binds subject entries to tiles showing the name, a background color parsed from each item's
 * collor string and a 23 by 25 dp icon.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MajorListAdapter extends BaseRecyclerAdapter<qaMajorListResponse.qaMajorListItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public MajorListAdapter(Context context, List<qaMajorListResponse.qaMajorListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_major_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, qaMajorListResponse.qaMajorListItem item) {
        // name goes to tv_title, and a null name shows as "null".
        holder.setText(R.id.tv_title, item.name + "");
        // Both the parse path and the fallback set a color on every bind, so a recycled row never
        // keeps the previous item's background.
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A null or
            // unparseable collor is swallowed and the view gets a transparent background.
            holder.getView(R.id.rlyt_color).setBackgroundColor(Color.parseColor(item.collor));
        }catch (Exception e){
            holder.getView(R.id.rlyt_color).setBackgroundColor(Color.TRANSPARENT);
        }
        LoadingImg(holder.getImageView(R.id.iv_icon), ScreenUtil.dip2px(23), ScreenUtil.dip2px(25),item.icon);
    }
}
