/*
 * Binds expert case entries: question text, a 30 dp avatar, listen and like counts and a time
 * string, then picks the play label and voice-line background by whether the item is bought.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpertinfoItemAdapter extends BaseRecyclerAdapter<caseListResponse.caseListItem> {

    int pos = -1;
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    public ExpertinfoItemAdapter(Context context, List<caseListResponse.caseListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_expertinfo_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final caseListResponse.caseListItem item) {
        holder.setText(R.id.tv_title, item.questionContent + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        // careateTime is shown as given, with no date formatting; a null value prints as "null".
        holder.setText(R.id.tv_time, item.careateTime + "");
        // Unbought items get the pay label and the selector_pay_line background, and bought ones
        // get the play label and selector_voice_line. Both branches set both values, so a recycled
        // row never keeps the other state.
        if (!item.isBuy) {
            holder.setText(R.id.tv_play_state, "一元偷美一下");
            holder.getView(R.id.iea_iv_voiceLine).setBackgroundResource(R.drawable.selector_pay_line);
        } else {
            holder.setText(R.id.tv_play_state, "点击播放");
            holder.getView(R.id.iea_iv_voiceLine).setBackgroundResource(R.drawable.selector_voice_line);
        }

    }

}
