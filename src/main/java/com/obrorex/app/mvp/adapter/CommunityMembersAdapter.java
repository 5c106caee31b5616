/*
 * Lists community members with their level name, title, nickname and avatar. The level-name badge
 * background is chosen from item.level, and there are three badge shapes.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class CommunityMembersAdapter extends BaseRecyclerAdapter<getFriendsListResponse.getFriendsListItem> {
    public CommunityMembersAdapter(Context context, List<getFriendsListResponse.getFriendsListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_community_members;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position,getFriendsListResponse.getFriendsListItem item) {
        // The "" prefix shows a null levelName as "null".
        holder.setText(R.id.tv_levelName,""+item.levelName);
        holder.setText(R.id.tv_title,""+item.title);
        holder.setText(R.id.tv_nickname,""+item.nickname);
        // A level of 0 gives shape_members_1 and a level of 1 gives shape_members_2. Any other
        // value, including 2 or a negative number, falls through to shape_members_3.
        holder.getView( R.id.tv_levelName).setBackgroundResource(
                item.level==0?R.drawable.shape_members_1: (item.level==1?R.drawable.shape_members_2:R.drawable.shape_members_3)
        );
        // The avatar is loaded at dip2px(40) per side.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }
}
