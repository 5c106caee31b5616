/*
 * Renders each match entry as a square tile one third of the screen wide, tinted from a
 * twelve-colour palette that cycles by row position. bindData resizes the tile and picks its
 * colour. It then shows a title and an icon only when the item has a name, loading the item's icon
 * URL or falling back to a bundled image.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.matchListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class MatchListAdapter extends BaseRecyclerAdapter<matchListResponse.matchListItem> {

    /**
     * The palette is indexed by position modulo its length, so the colours repeat every twelve
     * rows.
     */
    int[] colors = {
            R.color.match_color_1,
            R.color.match_color_2,
            R.color.match_color_3,
            R.color.match_color_4,
            R.color.match_color_5,
            R.color.match_color_6,
            R.color.match_color_7,
            R.color.match_color_8,
            R.color.match_color_9,
            R.color.match_color_10,
            R.color.match_color_11,
            R.color.match_color_12};

    /**
     * Read once when the adapter is built and used for both sides of the tile, so a screen width
     * of 1080 gives 360-pixel squares.
     */
    int size = ScreenUtil.screenWidth / 3;

    public MatchListAdapter(Context context, List<matchListResponse.matchListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_match_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, matchListResponse.matchListItem item) {
        View rlyt_color = holder.getView(R.id.rlyt_color);

        ViewGroup.LayoutParams layoutParams = rlyt_color.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;

        rlyt_color.setLayoutParams(layoutParams);
        // For example, row 13 gives 13 % 12 = 1, which is the second colour.
        rlyt_color.setBackgroundColor(mContext.getResources().getColor(colors[position % colors.length]));
        // isEmpty is true for null as well as "", so either case hides both the title and the
        // icon.
        if (!TextUtils.isEmpty(item.name)){
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title,item.name+"");
            if (!TextUtils.isEmpty(item.icon)){
                LoadingImg(holder.getImageView(R.id.iv_icon), ScreenUtil.dip2px(50),ScreenUtil.dip2px(50),item.icon);
            }else {
                LoadingImg(holder.getImageView(R.id.iv_icon), 0, 0, null);
                holder.getImageView(R.id.iv_icon).setImageResource( R.mipmap.donghai_jiaoyu);
            }
        }else {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
    }
}
