/*
 * Binds latest-question items to the shared question/answer cell. Every row takes the voice layout
 * whatever the item holds. The remaining-time label and the play-state label are fixed strings
 * rather than item data. Only the question text, title, nickname, listen count, duration and
 * avatar come from the item.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 最新问答
 */

public class NewQuestionAdapter extends BaseRecyclerAdapter<NewQuestionListResponse.NewQuestionListItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public NewQuestionAdapter(Context context, List<NewQuestionListResponse.NewQuestionListItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_question_answer_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, NewQuestionListResponse.NewQuestionListItem item) {
        holder.setText(R.id.tv_question_content, "" + item.questionContent);
        holder.setText(R.id.tv_title, "" + item.title);
        holder.setText(R.id.tv_nickname, "" + item.nickname);
        // lookNum is appended after the "listened" prefix, so 7 gives "听过7".
        holder.setText(R.id.tv_looknum, "听过" + item.lookNum);
        holder.setText(R.id.tv_time, "还剩0小时");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        // The voice block is shown and the plain-text view hidden on every bind, regardless of the
        // item.
        holder.getView(R.id.llyt_vice).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_content).setVisibility(View.GONE);
        // An empty or null duration yields an empty label, so null never shows up as the text
        // "null". Any other duration string is shown unchanged.
        holder.setText(R.id.iea_tv_voicetime1, TextUtils.isEmpty(item.duration) ? "" : "" + item.duration);
        holder.setText(R.id.tv_play_state, "免费偷美一下");
    }
}
