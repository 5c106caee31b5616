/*
 * Binds the user's questions and answers with content, author, avatar, time, an optional reward
 * and a status label. The wording of that label depends on both type and state.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyQandAListAdapter extends BaseRecyclerAdapter<MyQandAListResponse.MyQandAListItem> {

    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Starts as true. setShowReward triggers no refresh, so a change only applies to rows bound
     * afterwards.
     */
    boolean showReward = true;

    public MyQandAListAdapter(Context context, List<MyQandAListResponse.MyQandAListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_q_and_a_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MyQandAListResponse.MyQandAListItem item) {
        holder.setText(R.id.tv_content, item.content + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.getView(R.id.tv_reward).setVisibility(showReward ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_reward, "¥ " + item.reward);
        // Only types 1 to 4 set tv_state. Any other type leaves the label as it was last set on
        // the recycled row.
        if (item.type == 1) {
            holder.setText(R.id.tv_state, item.state == 1 ? "未采纳" : (item.state == 2 ? "已采纳" : "已过期"));
        } else if (item.type == 2) {
            // For type 2 only state 5 reads as adopted, and every other state reads as not
            // adopted.
            holder.setText(R.id.tv_state, item.state == 5 ? "已被采纳" : "未被采纳");
        } else if (item.type == 3) {
            // Each chain falls through to its last label. For example, type 3 with state 4 reads
            // as expired, and state 5 or any other unlisted value reads as declined.
            holder.setText(R.id.tv_state, item.state == 1 ? "未解决" : (item.state == 2 ? "追问中" : (item.state == 3 ? "已解决" : (item.state == 4 ? "已过期" : "被婉拒"))));
        } else if (item.type == 4) {
            holder.setText(R.id.tv_state, item.state == 1 ? "未解决" : (item.state == 2 ? "被追问" : (item.state == 3 ? "已解决" : (item.state == 4 ? "已过期" : "已婉拒"))));
        }
        holder.setText(R.id.tv_time, item.careateTime + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), item.headImg);
    }

    public void setShowReward(boolean showReward) {
        this.showReward = showReward;
    }
}
