/*
 * Fills question rows with the description, title, time and an answer-count line. There is no
 * image or listener.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.getAllQuestionResponse;

import java.util.List;

public class CommunityQuestionAdapter extends BaseRecyclerAdapter<getAllQuestionResponse.getAllQuestionItem> {
    public CommunityQuestionAdapter(Context context, List<getAllQuestionResponse.getAllQuestionItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_community_question;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position,getAllQuestionResponse.getAllQuestionItem item) {
        holder.setText(R.id.tv_content,""+item.description);
        holder.setText(R.id.tv_title,""+item.title);
        // bTime is shown exactly as it arrives, with no date formatting.
        holder.setText(R.id.tv_time,""+item.bTime);
        // answerNum is followed by a fixed suffix. For example, 3 becomes "3个回答".
        holder.setText(R.id.tv_anwer,item.answerNum+"个回答");
    }
}
