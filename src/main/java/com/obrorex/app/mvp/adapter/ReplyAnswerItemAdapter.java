/*
 * Binds article list items as simple reply rows: content and nickname as text, plus a 40 dp
 * avatar. There is no click handling and no date formatting.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

/**
 * 问答下对问题的回复回复
 */

public class ReplyAnswerItemAdapter extends BaseRecyclerAdapter<getArticleListResponse.getArticleListItem> {

    public ReplyAnswerItemAdapter(Context context, List<getArticleListResponse.getArticleListItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_answers_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final getArticleListResponse.getArticleListItem item) {
        // The empty-string prefix turns a null field into the text "null" instead of passing null
        // to setText.
        holder.setText(R.id.tv_content, "" + item.content);
        holder.setText(R.id.tv_nickname, "" + item.nickname);
        // The avatar is requested at 40 x 40 dp, converted to pixels for the screen.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }
}
