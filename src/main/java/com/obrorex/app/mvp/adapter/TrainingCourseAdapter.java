/*
 * Binds each classListItem to a cell_training_course row: the course name, the class hours between
 * a fixed prefix and a unit, the cost after a yuan sign, and an icon image.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class TrainingCourseAdapter extends BaseRecyclerAdapter<classListResponse.classListItem> {

    public TrainingCourseAdapter(Context context, List<classListResponse.classListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_training_course;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, classListResponse.classListItem item) {
        // Prefixing an empty string turns a null courseName into the text "null" rather than
        // throwing.
        holder.setText(R.id.tv_name, "" + item.courseName);
        holder.setText(R.id.tv_classHour, "标准课时: ≥ " + item.classHour + "学时");
        holder.setText(R.id.tv_cost, "¥" + item.cost);
        // The icon size is given as 100 by 80 dp, converted to pixels through ScreenUtil.dip2px
        // before it is passed on.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(100), ScreenUtil.dip2px(80), item.icon);
    }


}
