/*
 * Shows comments on a chapter with author, title, avatar, read, reply and like counts, date and
 * follow state. A tap on the like area hands the item id and the opposite of isGiveGood to the
 * listener set through setOnReplayItemCallBack. The adapter never changes the item, so the icon
 * and count move only after the data is updated and the row is bound again.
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

public class ChapterCommentListAdapter extends BaseRecyclerAdapter<chapterCommentListResponse.chapterCommentListItem> {
    public ChapterCommentListAdapter(Context mContext, List<chapterCommentListResponse.chapterCommentListItem> mData) {
        super(mContext, mData);
    }
    /**
     * The date has no time part; createTime is read as epoch milliseconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_chapter_commentlist_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final chapterCommentListResponse.chapterCommentListItem item) {
        holder.setText(R.id.tv_content,"" + item.content);
        holder.setText(R.id.tv_name,"" + item.nickname);
        holder.setText(R.id.tv_type,"" + item.title);
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_readNum,"阅读" + item.readNum);
        holder.setText(R.id.tv_replyNum,"" + item.replyNum);
        holder.setText(R.id.tv_zan,"" + item.goodNum);
        holder.getImageView(R.id.iv_zan).setImageResource(item.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
        holder.setText(R.id.tv_time,"" + format.format( new Date(item.createTime)));
        // follow chooses between the followed label and the follow label; this adapter sets no
        // click handler on it.
        holder.setText(R.id.tv_follow,item.follow ?"已关注":"关注");
        holder.getView(R.id.llyt_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing. Example: an item whose isGiveGood is
                // false sends true.
                if(callBack != null){
                    callBack.OnGiveGood(item.id,!item.isGiveGood);
                }
            }
        });
    }


    OnReplayItemCallBack callBack;

    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack = callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int id, boolean isGoodComment);
    }
}
