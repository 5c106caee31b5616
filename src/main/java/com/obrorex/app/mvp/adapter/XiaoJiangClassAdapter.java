/*
 * Shows SpeakTypeItem names as equal-width tags in cell_apply_class_item, three per screen width.
 * The tag at selIndex uses white text on the selected shape, and all others use the normal colour
 * and shape.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class XiaoJiangClassAdapter extends BaseRecyclerAdapter<SpeakTypeResponse.SpeakTypeItem> {
    /**
     * -1 matches no position, so no tag is highlighted until setSelIndex is called.
     */
    private int selIndex = -1;
    /**
     * Fixed at construction as screen width minus 20 dp, divided by three with truncation, e.g.
     * 1080 px with dip2px(20) returning 60 gives 340.
     */
    private int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(20)) / 3;


    public XiaoJiangClassAdapter(Context context, List<SpeakTypeResponse.SpeakTypeItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_apply_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SpeakTypeResponse.SpeakTypeItem item) {
        holder.setText(R.id.tv_apply_class, "" + item.name);
        // The cast requires the text view's parent in the layout to be a LinearLayout; otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_class).getLayoutParams();
        params.width = size;
        holder.getTextView(R.id.tv_apply_class).setLayoutParams(params);
        // Text colour and background follow the same selIndex == position test, so they always
        // change together on a rebind.
        holder.getTextView(R.id.tv_apply_class).setTextColor(mContext.getResources().getColor(selIndex == position ? R.color.colorWhite : R.color.color_can_v_send));
        holder.getTextView(R.id.tv_apply_class).setBackgroundResource(selIndex == position ? R.drawable.bg_shape_apply_class_sel : R.drawable.bg_shape_apply_class_nor);
    }


    public int getSelIndex() {
        return selIndex;
    }

    /**
     * Stores the index without notifying, so the adapter must be refreshed for the new highlight
     * to appear.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }
}
