/*
 * Binds the rows of a reply list. Each row shows content, name, a type line, the like count and
 * icon, the creation time and an avatar. A tap on the like area reports the reply's id and the
 * opposite of its current like state to OnReplayItemCallBack. The item itself is not modified, so
 * the row changes only when the caller updates it and rebinds.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 回复列表适配器
 */

public class ReplyItemAdapter extends BaseRecyclerAdapter<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ReplyItemAdapter(Context context, List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_reply_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final ListReplyOfDiscussResponse.ListReplyOfDiscussItem item) {
        holder.setText(R.id.tv_content, "" + item.content);
        holder.setText(R.id.tv_name, "" + item.nickname);
        // A non-empty title fills the type line. A null or empty title falls back to profile.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_type, "" + item.title);
        } else {
            holder.setText(R.id.tv_type, "" + item.profile);
        }
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        // The icon reflects isGiveGood as it stood when the row was bound.
        holder.getImageView(R.id.iv_zan).setImageResource(item.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
        // createTime is taken as epoch milliseconds and formatted in the default time zone.
        holder.setText(R.id.tv_time, "" + format.format(new Date(item.createTime)));
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.getView(R.id.llyt_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // The id sent is item.id together with the toggled state, so an unliked reply
                    // asks to be liked. With no callback set, the tap is ignored.
                    callBack.OnGiveGood(item.id, !item.isGiveGood);
                }
            }
        });
    }

    OnReplayItemCallBack callBack;

    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the reply id and the like state to apply.
     */
    public interface OnReplayItemCallBack {
        void OnGiveGood(int id, boolean isGiveGood);
    }
}
