/*
 * Binds HotSpeakItem entries into square cell_xiaojiang_item tiles, three to a screen width. Each
 * tile shows the participant count, nickname, title and a head image, and every bind sets the
 * tile's size to the shared side length.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class XiaoJiangAdapter extends BaseRecyclerAdapter<HotSpeakResponse.HotSpeakItem> {

    /**
     * Computed once per adapter: screen width less 40 dp, divided by three and truncated, e.g. a
     * 1080 px width with dip2px(40) returning 120 gives 320.
     */
    int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(40)) / 3;

    public XiaoJiangAdapter(Context context, List<HotSpeakResponse.HotSpeakItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_xiaojiang_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, HotSpeakResponse.HotSpeakItem item) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rlyt_layout);
        // The layout params are rewritten on each bind, so a recycled tile always ends up with the
        // current square size.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = size;
        params.height = size;
        layout.setLayoutParams(params);
        // participantNum is followed by a fixed suffix; a 0 count still shows as text.
        holder.setText(R.id.tv_person_num, item.participantNum + "人参加");
        holder.setText(R.id.tv_nickName, "" + item.nickName);
        holder.setText(R.id.tv_content, "" + item.title);
        LoadingImg(holder.getImageView(R.id.iv_img), ScreenUtil.dip2px(size), ScreenUtil.dip2px(size), item.headImg);
    }


}
