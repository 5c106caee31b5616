/*
 * Lists saved model items, each with a name, a picture loaded through a Glide RequestBuilder of
 * PictureDrawable supplied by the caller, and edit and delete buttons. Both buttons report only
 * the row position to the TempModeItemClick listener. Finding the item and changing the list are
 * left to that listener.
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
import com.obrorex.app.bean.listChromatogramResponse;

import java.util.List;

public class ChromatographicSaveModelAdapter extends BaseRecyclerAdapter<listChromatogramResponse.listChromatogramItem> {
    /**
     * One builder serves every row; each bind loads that item's url into its image through it, so
     * any options set on the builder apply to all rows.
     */
    RequestBuilder<PictureDrawable> requestBuilder;
    public ChromatographicSaveModelAdapter(Context mContext, List<listChromatogramResponse.listChromatogramItem> mData, RequestBuilder<PictureDrawable> requestBuilder) {
        super(mContext, mData);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_save_model_item;
    }


    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final listChromatogramResponse.listChromatogramItem item) {
        holder.setText(R.id.tv_model_name,"" + item.name);
        // Uri.parse throws on a null url, so each item needs one.
        requestBuilder.load(Uri.parse(item.url)).into(holder.getImageView(R.id.iv_img));
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(click != null){
                    // Reports the position captured at the last bind, so it matches the list as it
                    // stood then.
                    click.edit(position);
                }
            }
        });
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(click != null){
                    click.delete(position);
                }
            }
        });
    }
    TempModeItemClick click;
    public void setModeItemClick(TempModeItemClick click){
        this.click = click;
    }
    public interface TempModeItemClick{
        void edit(int position);
        void delete(int position);
    }
}
