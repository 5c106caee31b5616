/*
 * Lists articles with author name and profile, title, content, view and like counts, and a 40 dp
 * avatar. chargeType decides whether the cell invites a free read or a paid preview, with a
 * matching label and bar background.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ArticlesAdapter extends BaseRecyclerAdapter<articleListResponse.articleListItem> {
    public ArticlesAdapter(Context mContext, List<articleListResponse.articleListItem> mData) {
        super(mContext, mData);
    }
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_articles_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final articleListResponse.articleListItem item) {
        holder.setText(R.id.tv_content,"" + item.title);
        holder.setText(R.id.tv_name,"" + item.nickname);
        holder.setText(R.id.tv_dec,"" + item.profile);
        holder.setText(R.id.tv_title,"" + item.title);
        holder.setText(R.id.tv_content,item.content);
        holder.setText(R.id.tv_readNum,"浏览" + item.lookNum);
        holder.setText(R.id.tv_goodNum,"" + item.goodNum);
        // Only chargeType 0 counts as free; any other value gets the paid label and the pay-line
        // background. Both branches set the text and the background because a recycled cell would
        // otherwise keep the previous item's look.
        if(item.chargeType == 0){
            holder.setText(R.id.tv_play_state,"点击阅读");
            holder.getView(R.id.iea_iv_voiceLine).setBackgroundResource(R.drawable.selector_voice_line);
        }else{
            holder.setText(R.id.tv_play_state,"一元偷看一下");
            holder.getView(R.id.iea_iv_voiceLine).setBackgroundResource(R.drawable.selector_pay_line);
        }
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }
}
