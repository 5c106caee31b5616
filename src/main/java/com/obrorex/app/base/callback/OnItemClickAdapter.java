package com.obrorex.app.base.callback;

import android.view.View;

/**
 * OnItemClickListener with empty bodies, so callers override only the clicks they handle.
 */
public abstract class OnItemClickAdapter implements OnItemClickListener {
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
