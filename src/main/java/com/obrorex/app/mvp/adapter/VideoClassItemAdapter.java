/*
 * Shows each VideoTypeItem as a cell_video_class_item row that holds only its name, and keeps no
 * selection or other state of its own.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.VideoTypeResponse;

import java.util.List;

public class VideoClassItemAdapter extends BaseRecyclerAdapter<VideoTypeResponse.VideoTypeItem> {

    public VideoClassItemAdapter(Context context, List<VideoTypeResponse.VideoTypeItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_video_class_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, VideoTypeResponse.VideoTypeItem item) {
        // Unlike the sibling adapters, name gets no empty-string prefix, so a null name reaches
        // setText as null.
        holder.setText(R.id.content_tv, item.name);
    }


}
