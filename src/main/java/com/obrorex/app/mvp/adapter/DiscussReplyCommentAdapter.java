/*
 * Binds reply comments to rows showing content, author, title, time, avatar and a like icon, and
 * forwards taps on the like area to a listener set through setOnReplayItemCallBack. The adapter
 * never changes isGiveGood itself, so the icon only changes once the listener's owner updates the
 * item and the row is bound again.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiscussReplyCommentAdapter extends BaseRecyclerAdapter<ListDiscussReplyCommentResponse.ListDiscussReplyCommentItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Null until setOnReplayItemCallBack is called; it is read at tap time, so it may be set after
     * rows are already bound.
     */
    OnReplayItemCallBack callBack;
    public DiscussReplyCommentAdapter(Context context, List<ListDiscussReplyCommentResponse.ListDiscussReplyCommentItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_reply_comment_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final ListDiscussReplyCommentResponse.ListDiscussReplyCommentItem item) {
        holder.setText(R.id.tv_content, item.content + "");
        holder.setText(R.id.tv_name, item.nickname+ "");
        holder.setText(R.id.tv_type, item.title+ "");
        holder.getImageView(R.id.iv_zan).setImageResource(item.isGiveGood?R.mipmap.zan_sel:R.mipmap.common_zan);
        holder.setText(R.id.tv_time,format.format(new Date(item.createTime))+ "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        holder.getView(R.id.llyt_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    // Passes the wanted new state, so a liked item reports false and an unliked
                    // one reports true.
                    callBack.OnGiveGood(item.id,!item.isGiveGood);
                }
            }
        });
    }


    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack=callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int id,boolean isGiveGood);
    }
}
