/*
 * Binds speak-list items into cell_speak_item rows, filling the theme, type name, subscribe time,
 * an author|title line, a participant count and an avatar image.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class SepeakListAdapter extends BaseRecyclerAdapter<speakListResponse.speakListItem> {

    public SepeakListAdapter(Context context, List<speakListResponse.speakListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_speak_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, speakListResponse.speakListItem item) {

        holder.setText(R.id.tv_title, "" + item.theme);
        holder.setText(R.id.tv_typename, "" + item.typename);
        holder.setText(R.id.tv_subTime, "" + item.subTime);
        // Joins nickName and title with a bar: nickName "A" and title "B" give "A|B". A null on
        // either side prints as null.
        holder.setText(R.id.tv_intro, (item.nickName) + "|" + item.title);
        // A participantNum of 5 renders as "5人参加".
        holder.setText(R.id.tv_participantNum, "" + item.participantNum + "人参加");

        // The image is cleared when headImg is null or empty. The target is 70 x 80 dp.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(70), ScreenUtil.dip2px(80), item.headImg);
    }
}
