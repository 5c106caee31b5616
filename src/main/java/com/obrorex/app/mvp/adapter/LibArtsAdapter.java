/*
 * Binds exhibition items to rows with name, end time, hall and an 80 by 100 dp image, and reports
 * taps on each row's tv_dianpin view to a listener set through setOnEvaluateItemCallBack.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class LibArtsAdapter extends BaseRecyclerAdapter<exhibitionListResponse.exhibitionListItem> {
    /**
     * Stays null until set, so taps before then do nothing.
     */
    OnEvaluateItemCallBack callBack;
    public LibArtsAdapter(Context context, List<exhibitionListResponse.exhibitionListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_lib_arts_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final exhibitionListResponse.exhibitionListItem item) {
        holder.setText(R.id.tv_name, item.name+"");
        // tv_dec shows the end time as its string form, with no formatting.
        holder.setText(R.id.tv_dec, item.endTime+ "");
        holder.setText(R.id.tv_exhibitionHall, item.exhibitionHall+ "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(80), ScreenUtil.dip2px(100), item.img);
        // The listener is set again on every bind, so a recycled row passes the id of the item it
        // now shows.
        holder.getView(R.id.tv_dianpin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.OnEvaluate(item.id);
                }
            }
        });
    }

    public void setOnEvaluateItemCallBack(OnEvaluateItemCallBack callBack){
        this.callBack=callBack;
    }

    public interface OnEvaluateItemCallBack{
        void OnEvaluate(int id);
    }
}
