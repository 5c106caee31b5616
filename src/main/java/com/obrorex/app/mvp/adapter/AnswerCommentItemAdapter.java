/*
 * Shows the replies of a discussion, one per cell, with content, nickname, like count, like icon,
 * creation time and a 40 dp avatar. A tap on the like area does not change the item or the row. It
 * hands the reply's commentId and the opposite of its current like state to the listener set
 * through setOnReplayItemCallBack, so any update of the data and the view is left to that
 * listener.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnswerCommentItemAdapter extends BaseRecyclerAdapter<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> {
    public AnswerCommentItemAdapter(Context mContext, List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> mData) {
        super(mContext, mData);
    }

    /**
     * One formatter serves every row; createTime is read as epoch milliseconds and shown down to
     * the minute, with seconds dropped.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_replyanswer_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final ListReplyOfDiscussResponse.ListReplyOfDiscussItem item) {
        holder.setText(R.id.tv_content, "" + item.content);
        holder.setText(R.id.tv_name, "" + item.nickname);
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        // The icon is chosen from isGiveGood on each bind, so it changes only when the item's flag
        // changes and the row is bound again.
        holder.getImageView(R.id.iv_zan).setImageResource(item.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
        holder.setText(R.id.tv_time, "" + format.format(new Date(item.createTime)));
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40),item.headImg);

        holder.getView(R.id.llyt_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if(callBack != null){
                    callBack.OnGiveGood(item.commentId,!item.isGiveGood);
                }
            }
        });
    }

    /**
     * Stays null until setOnReplayItemCallBack is called.
     */
    OnReplayItemCallBack callBack;

    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack = callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int commentId, boolean isGoodComment);
    }
}
