/*
 * Binds community items into cell_shequ_item rows. The body content is rendered from HTML through
 * one HtmlSpanner shared by all rows. The state field decides whether the row shows a price line
 * or a status label.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class ShenquAdapter extends BaseRecyclerAdapter<HotCommunityResponse.HotCommunityItem> {
    HtmlSpanner htmlSpanner = new HtmlSpanner();

    public ShenquAdapter(Context context, List<HotCommunityResponse.HotCommunityItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_shequ_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, HotCommunityResponse.HotCommunityItem item) {
        holder.setText(R.id.tv_theme, "" + item.theme);
        holder.setText(R.id.tv_intro, "" + item.intro);
        holder.setText(R.id.tv_nickname, "" + item.nickname);
        // If HTML parsing throws, the raw content string is shown instead, so one bad fragment
        // does not fail the whole bind.
        try {
            holder.setText(R.id.tv_content, htmlSpanner.fromHtml("" + item.content));
        } catch (Exception e) {
            holder.setText(R.id.tv_content, "" + item.content);
        }
        holder.setText(R.id.tv_updatetime, "" + item.updatetime);
        // Unread items show the red marker. INVISIBLE keeps its space reserved, so the row layout
        // does not shift.
        holder.getView(R.id.tv_red).setVisibility(item.isRead ? View.INVISIBLE : View.VISIBLE);
        // A state of -1 swaps tv_state for tv_price, and the two views always have opposite
        // visibility.
        holder.getView(R.id.tv_state).setVisibility(item.state == -1 ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.tv_price).setVisibility(item.state == -1 ? View.VISIBLE : View.INVISIBLE);
        if (item.state == -1) {
            // An enterCost of 99 with a monthnum of 3 produces "¥99/3个月".
            holder.setText(R.id.tv_price, "¥" + item.enterCost + "/" + item.monthnum + "个月");
        } else {
            // A state of 0 reads 已结束. Any value other than 0 and -1 reads 已加入.
            holder.setText(R.id.tv_state, item.state == 0 ? "已结束" : "已加入");
        }

        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(80), ScreenUtil.dip2px(110), item.headImg);
    }
}
