/*
 * Draws a row of colour swatches as squares. Each swatch is filled by parsing its string, and the
 * one at selindex is marked with a check icon. Swatch size is set once in the constructor from the
 * screen width and whether the device counts as a tablet.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class ThemeItemAdapter extends BaseRecyclerAdapter<String> {

    public ThemeItemAdapter(Context context, List<String> data) {
        super(context, data);
        // Tablets fit ten swatches across the remaining width and other devices fit five. With 900
        // px left after the 150 dp margin, that is 90 px or 180 px per swatch.
        if (isTablet(context)) {
            size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(150)) / 10;
        } else {
            size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(150)) / 5;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_theme_item_item;
    }

    int size;

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, String item) {

        // Width and height both equal size, so every swatch is square.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.view_color).getLayoutParams();

        layoutParams.width = size;
        layoutParams.height = size;
        holder.getView(R.id.view_color).setLayoutParams(layoutParams);
        // Only the row equal to selindex shows iv_sel. Each bind sets the visibility both ways, so
        // recycled views stay correct.
        holder.getView(R.id.iv_sel).setVisibility(selindex == position ? View.VISIBLE : View.INVISIBLE);
        try {
            holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor(item));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            // invalid color strings leave the background unchanged
        }
    }

    private int selindex = 0;

    /**
     * Masks out the screen size bits and counts both large and extra-large layouts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public int getSelindex() {
        return selindex;
    }

    /**
     * Only stores the index. Callers call notifyDataSetChanged to redraw, as ThemeColorAdapter
     * does.
     */
    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
