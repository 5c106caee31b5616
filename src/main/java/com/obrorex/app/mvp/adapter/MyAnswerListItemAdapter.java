/*
 * Binds a user's answers, showing text answers inline and voice answers as a playable clip with a
 * frame animation. pos holds the adapter position now playing, or -1 for none, and each bind
 * labels that row as playing. A tap on the voice line first stops every animation seen so far. It
 * then either stops the current clip or releases MediaManager and starts the tapped one. The
 * completion callback clears pos and rebinds the list.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerListItemAdapter extends BaseRecyclerAdapter<myQuestionInfoResponse.myQuestionInfoItem> {
    /**
     * Read by bindData and reset by both the tap handler and the completion handler.
     */
    int pos = -1;
    /**
     * Holds every AnimationDrawable tapped so far, so that a new tap can halt the animations on
     * other rows.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public MyAnswerListItemAdapter(Context context, List<myQuestionInfoResponse.myQuestionInfoItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_my_answer_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, myQuestionInfoResponse.myQuestionInfoItem item) {
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.setText(R.id.tv_dec, item.title + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        holder.setText(R.id.tv_zan, item.goodNum + "");
        holder.setText(R.id.tv_time, item.careateTime + "");

        // Only type 1 is text; every other type falls into the voice branch.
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
                if (pos == position) {
                    //如果点击的是当前播放中的文件
                    MediaManager.release();
                    // Tapping the row that is already playing stops it: the player is released,
                    // pos is cleared and the rebind shows the idle label again.
                    pos = -1;
                    notifyDataSetChanged();
                    return;
                }
                animationDrawable.start();
                pos = position;
                // The list is rebound before playback starts, so the old row is relabelled idle
                // and this row reads as playing at once.
                notifyDataSetChanged();
                //然后再次播放
                MediaManager.release();
                // On completion, this row's animation goes back to frame 0 and pos returns to -1.
                // The listener uses the position captured when the row was bound.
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
     * Adds the tapped drawable only if it is not already listed. It then rewinds every tracked
     * drawable to frame 0 and stops it, including the one about to be started.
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
}
