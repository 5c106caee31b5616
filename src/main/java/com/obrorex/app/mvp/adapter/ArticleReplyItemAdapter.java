/*
 * Feeds article circle items to the shared recycler base. The cell layout is cell_reply_item, and
 * bindData fills content, nickname and a 40 dp square avatar. A listener of type
 * OnReplayItemCallBack, taking an id and a like flag, can be stored through
 * setOnReplayItemCallBack.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ArticleReplyItemAdapter extends BaseRecyclerAdapter<articleCircleListResponse.circleListItem> {
    public ArticleReplyItemAdapter(Context mContext, List<articleCircleListResponse.circleListItem> mData) {
        super(mContext, mData);
    }

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_reply_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final articleCircleListResponse.circleListItem item) {
        holder.setText(R.id.tv_content, "" + item.content);
        holder.setText(R.id.tv_name, "" + item.nickname);
        // The avatar is requested at 40 by 40 dp converted to pixels, the same size the other
        // reply lists here use.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40),item.headImg);
    }

    OnReplayItemCallBack callBack;

    public void setOnReplayItemCallBack(OnReplayItemCallBack callBack){
        this.callBack = callBack;
    }

    public interface OnReplayItemCallBack{
        void OnGiveGood(int id, boolean isGoodComment);
    }
}
