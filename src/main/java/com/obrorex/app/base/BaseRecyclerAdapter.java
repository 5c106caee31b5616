package com.obrorex.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrorex.app.base.callback.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter over the caller's own list: the list object passed in is kept, so callers change it in
 * place and call notifyDataSetChanged. Rows are inflated from getItemLayoutId and filled by
 * bindData; clicks and long clicks on a row go to the listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    private final List<T> mData;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(BaseRecyclerViewHolder holder, int position, T item);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
        // The listener is read at click time, so one set after the rows exist still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener == null) return false;
                mClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Loads the url into img, resized to width x height pixels and center-cropped. A null, empty or
     * "null" url loads nothing: a pending load into img is cancelled and img is cleared.
     */
    protected void LoadingImg(ImageView img, int width, int height, String url) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            Picasso.with(mContext).cancelRequest(img);
            img.setImageDrawable(null);
            return;
        }
        Picasso.with(mContext).load(url).resize(width, height).centerCrop().into(img);
    }

    /**
     * For views that show svg pictures through Glide and others through Picasso: cancels a pending
     * load of either into img and clears it.
     */
    protected void clearImg(ImageView img) {
        Glide.with(img).clear(img);
        LoadingImg(img, 0, 0, null);
    }
}
