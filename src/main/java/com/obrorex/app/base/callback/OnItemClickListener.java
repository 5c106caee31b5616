/*
 * Separate click and long-click handlers, each given the view and a position.
 */
package com.obrorex.app.base.callback;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);

	public void onItemLongClick(View view, int position);
}
