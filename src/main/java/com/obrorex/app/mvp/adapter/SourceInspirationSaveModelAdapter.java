/*
 * Lists saved inspiration models. Each row shows a name, an image loaded through a Glide request
 * builder passed in by the caller, and edit and delete buttons. Taps on those buttons are
 * forwarded, with the row position, to a TempModeItemClick listener if one is set.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.listAfflatusResponse;

import java.util.List;

public class SourceInspirationSaveModelAdapter extends BaseRecyclerAdapter<listAfflatusResponse.listAfflatusItem> {
    /**
     * One builder serves every row. Each bind calls load(...).into(...) on it for that row's image
     * view.
     */
    RequestBuilder<PictureDrawable> requestBuilder;

    public SourceInspirationSaveModelAdapter(Context context, List<listAfflatusResponse.listAfflatusItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_save_model_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, listAfflatusResponse.listAfflatusItem item) {

        holder.setText(R.id.tv_model_name, "" + item.name);
        requestBuilder.load(Uri.parse(item.url)).into(holder.getImageView(R.id.iv_img));
        // Every bind replaces the previous listeners, and each new listener captures the position
        // this row had when it was bound.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after rows are bound. With no
                // listener set, taps do nothing.
                if(click!=null){
                    click.edit(position);
                }
            }
        } );
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.delete(position);
                }
            }
        } );
    }

    TempModeItemClick click;

    /**
     * Implemented by the hosting screen. edit and delete each receive the adapter position of the
     * tapped row.
     */
    public interface TempModeItemClick{
        void edit(int position);
        void delete(int position);
    }
    public void setModeItemClick(TempModeItemClick click) {
        this.click = click;
    }
}
