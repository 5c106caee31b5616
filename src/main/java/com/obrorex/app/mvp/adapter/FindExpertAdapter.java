/*
 * Fills expert search rows with a five-slot rating, name, title, answer and follower counts, a
 * price and a 60 dp avatar. The rating is drawn by showing the first evaluate of the five ranking
 * views.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.util.ScreenUtil;

import java.util.List;

public class FindExpertAdapter extends BaseRecyclerAdapter<ExpertResponse.ExpertItem> {


    public FindExpertAdapter(Context context, List<ExpertResponse.ExpertItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_find_expert_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ExpertResponse.ExpertItem item) {
        //1-1个，2-2个，3-3个，4-4个，5-5个
        holder.getView(R.id.ranking_1).setVisibility(View.GONE);
        // Together with the line above, this reset hides every slot before any are shown, because
        // rows are recycled: without it a row that last showed rating 5 would keep slots 4 and 5
        // visible when rebound to an item rated 3.
        holder.getView(R.id.ranking_2).setVisibility(View.GONE);
        holder.getView(R.id.ranking_3).setVisibility(View.GONE);
        holder.getView(R.id.ranking_4).setVisibility(View.GONE);
        holder.getView(R.id.ranking_5).setVisibility(View.GONE);
        // Each branch shows slots 1 through evaluate, so evaluate 4 shows ranking_1 to ranking_4.
        // Any value outside 1 to 5, including 0 or a negative number, matches no branch and leaves
        // all five hidden.
        if(item.evaluate==1){
            holder.getView(R.id.ranking_1).setVisibility(View.VISIBLE);
        }else if(item.evaluate==2){
            holder.getView(R.id.ranking_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_2).setVisibility(View.VISIBLE);
        }else if(item.evaluate==3){
            holder.getView(R.id.ranking_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_3).setVisibility(View.VISIBLE);
        }else if(item.evaluate==4){
            holder.getView(R.id.ranking_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_4).setVisibility(View.VISIBLE);
        }else if(item.evaluate==5){
            holder.getView(R.id.ranking_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_4).setVisibility(View.VISIBLE);
            holder.getView(R.id.ranking_5).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.setText(R.id.tv_profile, item.title+ "");
        // Answer and follower counts share one line of text, each followed by its own suffix.
        holder.setText(R.id.tv_dec, item.answerNum + "个回答," + item.concernNum + "个关注");
        // The price is prefixed with the yen sign and printed as the cost field's string form,
        // with no rounding or decimal formatting.
        holder.setText(R.id.tv_cost, "¥" + item.cost + "");
        holder.setText(R.id.tv_cost, "¥" + item.cost + "");

        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(60), ScreenUtil.dip2px(60), item.headImg);
    }
}
