/*
 * Binds the answers to a question. Each row is either text (type 1) or a voice clip, and voice
 * playback is driven one clip at a time through MediaManager. pos holds the position that is
 * playing. Clicks and playback completion update it and call notifyDataSetChanged, so every row's
 * play-state label is redrawn. Animation drawables touched by clicks are collected so each new
 * click first resets them all. An adopt button, visible only after setShowAdopt(true), reports its
 * row position to the registered QAAnswerListener.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答下对问题的回复回复
 */

public class QAAnswerListItemAdapter extends BaseRecyclerAdapter<answerListResponse.answerListItem> {

    /**
     * Position of the row whose clip is playing, or -1 when none plays. It is compared with
     * position both in bindData and in the click handler.
     */
    int pos = -1;
    /**
     * Holds each row's animation drawable once that row has been clicked. Entries are never
     * removed, so resetAnim can stop every one seen so far.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    boolean showAdopt = false;

    public QAAnswerListItemAdapter(Context context, List<answerListResponse.answerListItem> items) {
        super(context, items);
    }

    /**
     * Rebinds every row so each adopt button picks up the new visibility.
     */
    public void setShowAdopt(boolean showAdopt) {
        this.showAdopt = showAdopt;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_answer_item;
    }

    @Override
    public void bindData(final BaseRecyclerViewHolder holder, final int position, final answerListResponse.answerListItem item) {
        holder.getView(R.id.tv_adopt).setVisibility(showAdopt == true ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_name, "" + item.nickname);
        holder.setText(R.id.tv_dec, "" + item.profile);
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        // 喜欢数
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        // 回答的时间
        holder.setText(R.id.tv_time, "" + item.careateTime);
        // The listener receives the position captured at bind time. With no listener set, the
        // click does nothing.
        holder.getView(R.id.tv_adopt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.adopt(position);
                }
            }
        });
        // Type 1 is a text answer. Any other type is handled as voice and shows the clip duration
        // and a play-state label chosen by comparing pos.
        if (item.type == 1) {
            holder.getView(R.id.llyt_vice).setVisibility(View.GONE);
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, "" + item.content);
        } else {
            holder.getView(R.id.llyt_vice).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.setText(R.id.iea_tv_voicetime1, "" + item.duration);
            if (pos == position) {
                holder.setText(R.id.tv_play_state, "正在播放");
            } else {
                holder.setText(R.id.tv_play_state, "点击播放");
            }
        }
        //语音播放点击事件
        holder.getView(R.id.iea_iv_voiceLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable is the background of the clicked row's singer view, so the cast
                // requires that background to be an AnimationDrawable.
                final AnimationDrawable animationDrawable = (AnimationDrawable) holder.getView(R.id.iea_ll_singer).getBackground();
                // Stops every known animation, this one included, before deciding whether the
                // click starts or stops playback.
                resetAnim(animationDrawable);
                // Clicking the row that is already playing acts as a stop. The player is released,
                // pos is cleared and all rows are relabelled.
                if (pos == position) {
                    MediaManager.release();
                    pos = -1;
                    notifyDataSetChanged();//刷新当前列表
                    return;
                }
                //开始播放语音动画
                animationDrawable.start();
                pos = position;
                notifyDataSetChanged();//刷新当前列表
                //播放
                MediaManager.release();
                // On completion the animation returns to its first frame and pos goes back to -1.
                // The list then redraws, so the row shows the idle label again.
                MediaManager.playSound(item.voice, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        //播放完成
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                        pos = -1;
                        notifyDataSetChanged();//刷新当前列表
                    }
                });
            }
        });
    }

    /**
     * Adds the drawable to the known list only if it is new, so duplicates are not stored. It then
     * rewinds each known drawable to frame 0 and stops it.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        //重置其他播放中的动画
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ad : mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }

    QAAnswerListener listener;

    public void setQAAnswerListener(QAAnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the adopt button. pos is the adapter position the row had when it was bound.
     */
    public interface QAAnswerListener {
        void adopt(int pos);
    }
}
