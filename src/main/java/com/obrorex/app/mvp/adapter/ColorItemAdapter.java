/*
 * Draws a grid of square colour swatches from strings. Each square's side is one sixteenth of the
 * screen width less 20dp. The marker "X" paints white, and any other string goes through
 * Color.parseColor. selindex is stored here and exposed through its getter and setter.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class ColorItemAdapter extends BaseRecyclerAdapter<String> {

    private int selindex=0;
    /**
     * For example, (1080 - 60) / 16 = 63 px. The integer division drops the remainder, so sixteen
     * swatches fit within the width.
     */
    int size=(ScreenUtil.screenWidth-ScreenUtil.dip2px(20))/16;
    public ColorItemAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_color_item_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, String item) {
        ViewGroup.LayoutParams params= holder.getView(R.id.view_color).getLayoutParams();
        params.width=size;
        params.height=size;
        // The params are reused and written back, so the swatch keeps any other layout settings
        // from cell_color_item_item.
        holder.getView(R.id.view_color).setLayoutParams(params);

        // TextUtils.equals compares the text content, so an "X" built at runtime also matches.
        if(TextUtils.equals(item,"X")){
            holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot read.
                holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor(item));
            }catch (IllegalArgumentException ex){
                // an unparsable colour leaves the background unchanged
            }
        }
    }

    public int getSelindex() {
        return selindex;
    }

    public void setSelindex(int selindex) {
        this.selindex = selindex;
    }
}
