/*
 * Shows a friend's avatar from item.headImg in each cell_community_headimg_item cell.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class CommunityHeadImgAdapter extends BaseRecyclerAdapter<getFriendsListResponse.getFriendsListItem> {
    public CommunityHeadImgAdapter(Context context, List<getFriendsListResponse.getFriendsListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_community_headimg_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position,getFriendsListResponse.getFriendsListItem item) {

        // The image is requested at dip2px(40) square through the base adapter's LoadingImg. Other
        // fields of the item are not shown.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
    }
}
