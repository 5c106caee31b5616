/*
 * Lays out major categories in fixed-width cells, three per screen width after 20 dp of margin. An
 * item is shown as selected when its id is a key in map. getMap exposes that map so a caller can
 * add or remove ids. Only key presence is read, and a change shows once the rows are bound again.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;

public class ApplyCertClassAdapter extends BaseRecyclerAdapter<qaMajorListResponse.qaMajorListItem> {
    private HashMap<Integer, Boolean> map = new HashMap<>();
    public ApplyCertClassAdapter(Context mContext, List<qaMajorListResponse.qaMajorListItem> mData) {
        super(mContext, mData);
    }

    /**
     * Worked on a 1080 px screen at 3x density: (1080 - 60) / 3 = 340 px. It is computed once when
     * the adapter is built, from screenWidth as it was then.
     */
    private int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(20)) / 3 ;
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_apply_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final qaMajorListResponse.qaMajorListItem item) {
        holder.setText(R.id.tv_apply_class, "" + item.name);
        // The cast requires the text view's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_class).getLayoutParams();
        params.width = size;
        holder.getTextView(R.id.tv_apply_class).setLayoutParams(params);
        holder.getTextView(R.id.tv_apply_class).setTextColor(mContext.getResources().getColor(map.containsKey(item.id) ? R.color.colorWhite: R.color.color_can_v_send));
        holder.getTextView(R.id.tv_apply_class).setBackgroundResource(map.containsKey(item.id) ?R.drawable.bg_shape_apply_class_sel :R.drawable.bg_shape_apply_class_nor);
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }
}
