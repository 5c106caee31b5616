/*
 * Lists answers that are either text (type 1) or voice (any other type) and plays one voice answer
 * per tap. The adapter position of the playing row lives in pos, with -1 meaning none. bindData
 * reads pos to choose the playing or tap-to-play label. The click handler changes pos, calls
 * notifyDataSetChanged so every row relabels, and releases MediaManager before starting or
 * stopping playback. Each clicked row's animation is remembered in mAnimationDrawables so a new
 * tap can stop them all before running its own.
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

public class AnswerListItemAdapter extends BaseRecyclerAdapter<answerListResponse.answerListItem> {
    /**
     * Holds an adapter position, not an item, so the playing label is tied to the index.
     */
    int pos = -1;
    public AnswerListItemAdapter(Context mContext, List<answerListResponse.answerListItem> mData) {
        super(mContext, mData);
        // Created here because resetAnim adds to it from the first click on.
        mAnimationDrawables = new ArrayList<>();

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_answer_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final answerListResponse.answerListItem item) {
        holder.setText(R.id.tv_name,"" + item.nickname);
        holder.setText(R.id.tv_dec, "" + item.title);
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        holder.setText(R.id.tv_lookNum, "听过" + item.lookNum);
        holder.setText(R.id.tv_zan, "" + item.goodNum);
        holder.setText(R.id.tv_time, "" + item.careateTime);

        // Each branch sets the visibility of both the text and the voice views because a recycled
        // cell keeps whatever its last item set.
        if(item.type == 1){
            holder.getView(R.id.llyt_vice).setVisibility(View.GONE);
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, "" + item.content);
        }else{
            holder.getView(R.id.llyt_vice).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.setText(R.id.iea_tv_voicetime1, "" + item.duration);
            // Example: with row 3 playing, pos is 3, so only row 3 shows the playing label and
            // every other voice row shows the tap-to-play label.
            if(pos == position){
                holder.setText(R.id.tv_play_state,"正在播放");
            }else{
                holder.setText(R.id.tv_play_state,"点击播放");
            }
        }
        holder.getView(R.id.iea_iv_voiceLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds only while the singer view's background is an AnimationDrawable.
                final AnimationDrawable animationDrawable = (AnimationDrawable) holder.getView(R.id.iea_ll_singer).getBackground();
                // Stops every remembered animation, this one included, and resets it to its first
                // frame, so only the tapped row is left animating.
                resetAnim(animationDrawable);
                animationDrawable.start();

                // A second tap on the playing row stops it. Example: tap row 2, so pos is 2; tap
                // row 2 again, so playback is released, the animation goes back to frame 0, pos
                // becomes -1 and every row shows the tap-to-play label.
                if(pos == position){
                   MediaManager.release();
                   animationDrawable.selectDrawable(0);
                   animationDrawable.stop();
                   pos = -1;
                   notifyDataSetChanged();
                   return;
                }
                // For a different row, pos is set before the refresh so the relabel marks this
                // row, and the earlier sound is released before this one starts.
                pos = position;
                notifyDataSetChanged();
                MediaManager.release();
                MediaManager.playSound(item.voice, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the sound ends on its own, the same reset as a second tap runs.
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
     * Gains one entry per distinct background tapped and keeps it; contains prevents duplicates.
     */
    List<AnimationDrawable> mAnimationDrawables;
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
