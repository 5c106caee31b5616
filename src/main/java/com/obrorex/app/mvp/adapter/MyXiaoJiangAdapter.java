/*
 * Fills each row of the "my talks" list from a joined-talk item. It shows the theme, a combined
 * nickname and title line, the participant count and the update time with a suffix, plus a 40 dp
 * square avatar.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的小讲
 */

public class MyXiaoJiangAdapter extends BaseRecyclerAdapter<joinSpeakListResponse.joinSpeakListItem> {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public MyXiaoJiangAdapter(Context context, List<joinSpeakListResponse.joinSpeakListItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_my_xiaojiang_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final joinSpeakListResponse.joinSpeakListItem item) {
        holder.setText(R.id.tv_name, "" + item.theme);
        // Nickname and title are joined with " | ", so nickname A and title B give "A | B".
        holder.setText(R.id.tv_theme, item.nickname + " | " + item.title);
        holder.setText(R.id.tv_participantNum, item.participantNum + "人参加");
        // updateTime is printed as is, with the suffix appended and no date formatting.
        holder.setText(R.id.tv_updateTime, item.updateTime + "主播回复");
        // The avatar is requested as a 40 x 40 dp square, converted to pixels for the current
        // screen.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }
}
