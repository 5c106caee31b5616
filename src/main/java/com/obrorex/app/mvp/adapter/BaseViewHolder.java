/*
 * Looks up a row's child views by id through getView and keeps them in a SparseArray, so later
 * calls for the same id skip findViewById; setVisibility uses the same lookup.
 */
package com.obrorex.app.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder for BaseAdapter rows; child views are found by id once and kept.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked: the caller's expected type must match the real view, or a
        // ClassCastException appears at the call site.
        return (T) view;
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }
}
