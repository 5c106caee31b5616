/*
 * Caches a row's child views by id in a SparseArray, so rebinding a recycled row reuses earlier
 * lookups instead of searching the view tree again. The typed getters and setText all go through
 * getView.
 */
package com.obrorex.app.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder that finds its child views by id once and keeps them.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A miss is stored as null too. Since null fails the check above, the row is searched
            // again on the next call.
            mViews.put(viewId, view);
        }
        return view;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }
}
