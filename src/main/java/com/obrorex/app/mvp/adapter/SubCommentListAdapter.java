/*
 * Binds replies to a comment into cell_sub_comment_item rows with an avatar, name, title, content,
 * date, a follow label and a like icon. A tap on the like icon is passed to an
 * OnReplayItemCallBack with the item id and the requested new like state. The adapter itself never
 * changes the item.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SubCommentListAdapter extends BaseRecyclerAdapter<chapterCommentListResponse.chapterCommentListItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    OnReplayItemCallBack callBack;

    public SubCommentListAdapter(Context context, List<chapterCommentListResponse.chapterCommentListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_sub_comment_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final chapterCommentListResponse.chapterCommentListItem item) {
        holder.setText(R.id.tv_content, "" + item.content);
        holder.setText(R.id.tv_name, "" + item.nickname);
        holder.setText(R.id.tv_type, "" + item.title);
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        // isGiveGood chooses between the filled and the plain like icon.
        holder.getImageView(R.id.iv_zan).setImageResource(item.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
        holder.setText(R.id.tv_time, "" + format.format(new Date(item.createTime)));
        // A follow value of true shows 已关注, and false shows 关注.
        holder.setText(R.id.tv_follow, item.follow ? "已关注" : "关注");
        holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Sends the opposite of the current state, so an item already liked reports
                    // false. The item is not changed here, so the icon only switches once the data
                    // is updated and the row is rebound.
                    callBack.OnGiveGood(item.id, !item.isGiveGood);
                }
            }
        });
    }

    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Has a single method. The id it receives is the reply's own id.
     */
    public interface OnReplayItemCallBack {
        void OnGiveGood(int id, boolean isGiveGood);
    }
}
