/*
 * Binds question items to the question cell. Each row shows the asker's nickname, the reward with
 * a yuan sign, the question content, a line combining fixed remaining-time text with the answer
 * count, and a 20 dp avatar.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 问答问题列表适配器
 */

public class QandAAdapter extends BaseRecyclerAdapter<questionListResponse.questionListItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public QandAAdapter(Context context, List<questionListResponse.questionListItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_question_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, questionListResponse.questionListItem item) {
        holder.setText(R.id.tv_name, "" + item.nickname);
        // The reward is appended after the yuan sign, so 5 shows as "¥5".
        holder.setText(R.id.tv_reward, "¥" + item.reward);
        holder.setText(R.id.tv_content, "" + item.content);
        // Only answerNum varies here. A count of 3 gives "还剩24小时  3人已经抢答", with the remaining-time
        // part fixed.
        holder.setText(R.id.tv_time, "还剩24小时  " + item.answerNum + "人已经抢答");
        // The avatar is smaller here than in the other lists: a 20 x 20 dp square converted to
        // pixels.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(20), ScreenUtil.dip2px(20), item.headImg);
    }
}
