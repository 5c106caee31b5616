/*
 * Binds fast-question answers in the same row layout as the answer list and adds an adopt button.
 * setShowAdopt sets that button's visibility for the whole list, and its taps pass the row
 * position to a QAAnswerListener. Voice answers share one player through MediaManager, and pos
 * records the playing row. The completion callback clears pos and rebinds. A tap on the row
 * already playing releases the player and calls playSound again for the same clip instead of
 * stopping it.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFastAnswerListItemAdapter extends BaseRecyclerAdapter<myFastQuestionInfoResponse.myQuestionInfoItem> {
    /**
     * -1 when nothing is playing; otherwise it is the adapter position whose label reads as
     * playing.
     */
    int pos = -1;
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    /**
     * Starts as false, so the adopt button stays hidden until setShowAdopt(true) is called.
     */
    boolean showAdopt = false;
    /**
     * Optional; adopt taps do nothing while it is null.
     */
    QAAnswerListener listener;

    public MyFastAnswerListItemAdapter(Context context, List<myFastQuestionInfoResponse.myQuestionInfoItem> data) {
        super(context, data);
    }

    public void setShowAdopt(boolean showAdopt) {
        this.showAdopt = showAdopt;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_my_answer_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, myFastQuestionInfoResponse.myQuestionInfoItem item) {
        holder.getView(R.id.tv_adopt).setVisibility(showAdopt ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_name, item.nickname + "");
        // This adapter shows the answerer's profile in the slot where the answer list shows a
        // title.
        holder.setText(R.id.tv_dec, item.profile + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        holder.setText(R.id.tv_zan, item.goodNum + "");
        holder.setText(R.id.tv_time, item.careateTime + "");

        holder.getView(R.id.tv_adopt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.adopt(position);
                }
            }
        });

        // Type 1 shows text; any other type shows the voice panel and its play-state label.
        if (item.type == 1) {
            holder.getView(R.id.llyt_vice).setVisibility(View.GONE);
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, item.content + "");
        } else {
            holder.getView(R.id.llyt_vice).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.setText(R.id.iea_tv_voicetime1, item.duration + "");

            if (pos == position) {
                holder.setText(R.id.tv_play_state, "正在播放");
            } else {
                holder.setText(R.id.tv_play_state, "点击播放");
            }
        }

        holder.getView(R.id.iea_iv_voiceLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.getView(R.id.iea_ll_singer).getBackground();
                resetAnim(animationDrawable);
                // 需要先清空之前的播放
                animationDrawable.start();
                // The animation is started before this check, so it keeps running even on a repeat
                // tap of the playing row.
                if (pos == position) {
                    //如果点击的是当前播放中的文件
                    MediaManager.release();
                }
                // pos is set and the list is rebound before playback, so the row labels switch at
                // once.
                pos = position;
                notifyDataSetChanged();
                //然后再次播放
                MediaManager.release();
                MediaManager.playSound(item.voice, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                        pos = -1;
                        notifyDataSetChanged();
                    }
                });
            }
        });


    }

    /**
     * Tracks the tapped drawable once, then rewinds and stops every tracked drawable, including
     * the one about to start.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }

        for (AnimationDrawable ad : mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }


    public void setQAAnswerListener(QAAnswerListener listener) {
        this.listener = listener;
    }

    public interface QAAnswerListener {
        void adopt(int position);
    }
}
