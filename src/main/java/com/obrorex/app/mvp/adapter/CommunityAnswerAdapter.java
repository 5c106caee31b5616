/*
 * Fills community article rows with content, title, nickname and an avatar. One adapter-wide flag,
 * isAnswer, controls whether tv_anwer appears on every row. The host toggles it with setAnswer and
 * must rebind rows for the change to show.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class CommunityAnswerAdapter extends BaseRecyclerAdapter<getArticleListResponse.getArticleListItem> {
    /**
     * A single flag for the whole list, not one per item. It defaults to hiding the answer view.
     */
    private boolean isAnswer=false;
    public CommunityAnswerAdapter(Context context, List<getArticleListResponse.getArticleListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_community_answers;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position,getArticleListResponse.getArticleListItem item) {
        holder.setText(R.id.tv_content,""+item.content);
        holder.setText(R.id.tv_title,""+item.title);
        holder.setText(R.id.tv_nickname,""+item.nickname);
        // GONE removes the view from layout, so rows shrink when it is hidden.
        holder.getView(R.id.tv_anwer).setVisibility(isAnswer?View.VISIBLE:View.GONE);

        // The avatar is requested at dip2px(40) per side.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public boolean isAnswer() {
        return isAnswer;
    }
}
