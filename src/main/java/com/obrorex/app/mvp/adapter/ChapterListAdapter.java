/*
 * Lists chapters by name and tags the ones a reader can sample before buying.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.chapterListResponse;

import java.util.List;

public class ChapterListAdapter extends BaseRecyclerAdapter<chapterListResponse.chapterListItem> {
    public ChapterListAdapter(Context mContext, List<chapterListResponse.chapterListItem> mData) {
        super(mContext, mData);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_chapter_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final chapterListResponse.chapterListItem item) {
        holder.setText(R.id.tv_title,"" + item.name);
        // The tag is hidden first on every bind so a recycled cell loses an old trial tag. It
        // shows only when a chapter is free and not bought, so a bought free chapter and an
        // unbought paid one both stay untagged.
        holder.getView(R.id.tv_state).setVisibility(View.GONE);
        if(!item.isBuy && item.isFree){
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state,"试读");
        }

    }
}
