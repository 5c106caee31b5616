/*
 * Binds each class entry as five text fields: course name, address, teacher, start time and
 * contact.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.MyclassListResponse;

import java.util.List;

public class MyPeiXunAdapter extends BaseRecyclerAdapter<MyclassListResponse.MyclassListItem> {

    public MyPeiXunAdapter(Context context, List<MyclassListResponse.MyclassListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_my_peixun;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MyclassListResponse.MyclassListItem item) {

        // Each field is concatenated with "", so a null value shows as the text "null".
        holder.setText(R.id.tv_courseName,item.courseName+"");
        holder.setText(R.id.tv_address,item.address+"");
        holder.setText(R.id.tv_teacher,item.teacher+"");
        holder.setText(R.id.tv_startTime,item.startTime+"");
        holder.setText(R.id.tv_contact,item.contact+"");

    }


}
