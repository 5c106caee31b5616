/*
 * Lists saved colour models, each showing its name and an image loaded from item.url through the
 * caller's PictureDrawable builder. Each row also has edit and delete buttons. Both buttons pass
 * the row's bound position to the TempModeItemClick registered through setModeItemClick. Until a
 * listener is set, tapping either button does nothing.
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
import com.obrorex.app.bean.listModelResponse;

import java.util.List;

public class ColorModelSaveModelAdapter extends BaseRecyclerAdapter<listModelResponse.listModelItem> {
    RequestBuilder<PictureDrawable> requestBuilder;
    /**
     * Stays null until setModeItemClick is called.
     */
    TempModeItemClick click;
    public ColorModelSaveModelAdapter(Context context, List<listModelResponse.listModelItem> data, RequestBuilder<PictureDrawable> requestBuilder) {
        super(context, data);
        this.requestBuilder=requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_save_model_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, listModelResponse.listModelItem item) {
        holder.setText(R.id.tv_model_name,""+item.name);
        // Every URL goes through the PictureDrawable builder, whatever its suffix.
        requestBuilder.load(Uri.parse(item.url)).into( holder.getImageView(R.id.iv_img));
        // Each bind installs a fresh listener on the recycled view. The listener captures the
        // position this row was bound with.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means taps made before a listener is registered are ignored.
                if(click!=null){
                    click.edit(position);
                }
            }
        });
        // Delete reports the same bound position as edit, so the receiver looks up the item
        // itself.
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.delete(position);
                }
            }
        });
    }

    public void setModeItemClick(TempModeItemClick click) {
        this.click = click;
    }

    /**
     * The implementer receives adapter positions, not items.
     */
    public  interface TempModeItemClick{
        void delete(int position);
        void edit(int position);
    }
}
