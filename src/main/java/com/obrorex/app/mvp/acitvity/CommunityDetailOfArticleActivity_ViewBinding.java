/*
 * Fills the article detail activity's view fields by looking each one up by id under a root view,
 * and releases them all again in unbind. Construction must come after the activity's layout is in
 * place, because every lookup is required and a missing or mistyped view stops binding with an
 * exception. The binder keeps the activity in its only field until unbind, and clearing that field
 * marks the binding as spent, so unbind can succeed only once. The fields cover a header, author
 * and text views, a list with pull-to-refresh, audio playback controls, and a video player with
 * its overlay controls.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import tcking.github.com.giraffeplayer.IjkVideoView;

/**
 * Implements Butterknife's Unbinder so the activity can drop every bound view reference through
 * one call.
 */
public class CommunityDetailOfArticleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private CommunityDetailOfArticleActivity target;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window;
   * calling this before the activity's content view is set would make the first required lookup
   * fail.
   */
  @UiThread
  public CommunityDetailOfArticleActivity_ViewBinding(CommunityDetailOfArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that holds these
   * ids.
   */
  @UiThread
  public CommunityDetailOfArticleActivity_ViewBinding(CommunityDetailOfArticleActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws IllegalStateException when the id is absent or
    // the view found is not of the given class, and the quoted field text names the field in that
    // message. Lookups run in order, so a failure leaves the fields above it already assigned.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The author picture is typed as CircleImageView, so the layout must use that class for this
    // id or the type check fails.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytImgContent = Utils.findRequiredViewAsType(source, R.id.llyt_img_content, "field 'llytImgContent'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llytZanBtn = Utils.findRequiredViewAsType(source, R.id.llyt_zan_btn, "field 'llytZanBtn'", LinearLayout.class);
    target.ivPinlu = Utils.findRequiredViewAsType(source, R.id.iv_pinlu, "field 'ivPinlu'", ImageView.class);
    target.llytPinluBtn = Utils.findRequiredViewAsType(source, R.id.llyt_pinlu_btn, "field 'llytPinluBtn'", LinearLayout.class);
    target.tvZanSan = Utils.findRequiredViewAsType(source, R.id.tv_zan_san, "field 'tvZanSan'", TextView.class);
    target.llytZanBg = Utils.findRequiredViewAsType(source, R.id.llyt_zan_bg, "field 'llytZanBg'", LinearLayout.class);
    // The list and its pull-to-refresh wrapper are bound as separate fields; the activity has to
    // connect them itself.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.llytContentText = Utils.findRequiredViewAsType(source, R.id.llyt_content_text, "field 'llytContentText'", LinearLayout.class);
    // Seek bar and image for audio content; the LinearLayout after them is the container for that
    // content type, alongside the text and video containers.
    target.sbMusic = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sbMusic'", SeekBar.class);
    target.ivPayer = Utils.findRequiredViewAsType(source, R.id.iv_payer, "field 'ivPayer'", ImageView.class);
    target.llytContentVoice = Utils.findRequiredViewAsType(source, R.id.llyt_content_voice, "field 'llytContentVoice'", LinearLayout.class);
    // The player view and the overlay views below all share the app_video_ id prefix, and each
    // must exist in the layout even when the post has no video, because none of these lookups is
    // optional.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.appVideoReplayIcon = Utils.findRequiredViewAsType(source, R.id.app_video_replay_icon, "field 'appVideoReplayIcon'", ImageView.class);
    target.appVideoReplay = Utils.findRequiredViewAsType(source, R.id.app_video_replay, "field 'appVideoReplay'", LinearLayout.class);
    target.appVideoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'appVideoVolumeIcon'", ImageView.class);
    target.appVideoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'appVideoVolume'", TextView.class);
    target.appVideoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'appVideoVolumeBox'", LinearLayout.class);
    target.appVideoBrightnessIcon = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_icon, "field 'appVideoBrightnessIcon'", ImageView.class);
    target.appVideoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'appVideoBrightness'", TextView.class);
    target.appVideoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'appVideoBrightnessBox'", LinearLayout.class);
    target.appVideoFastForward = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward, "field 'appVideoFastForward'", TextView.class);
    target.appVideoFastForwardTarget = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_target, "field 'appVideoFastForwardTarget'", TextView.class);
    target.appVideoFastForwardAll = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_all, "field 'appVideoFastForwardAll'", TextView.class);
    target.appVideoFastForwardBox = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_box, "field 'appVideoFastForwardBox'", LinearLayout.class);
    target.appVideoCenterBox = Utils.findRequiredViewAsType(source, R.id.app_video_center_box, "field 'appVideoCenterBox'", FrameLayout.class);
    target.appVideoStatusText = Utils.findRequiredViewAsType(source, R.id.app_video_status_text, "field 'appVideoStatusText'", TextView.class);
    target.appVideoStatus = Utils.findRequiredViewAsType(source, R.id.app_video_status, "field 'appVideoStatus'", LinearLayout.class);
    target.appVideoLoading = Utils.findRequiredViewAsType(source, R.id.app_video_loading, "field 'appVideoLoading'", ProgressBar.class);
    target.appVideoPlay = Utils.findRequiredViewAsType(source, R.id.app_video_play, "field 'appVideoPlay'", ImageView.class);
    target.appVideoCurrentTime = Utils.findRequiredViewAsType(source, R.id.app_video_currentTime, "field 'appVideoCurrentTime'", TextView.class);
    target.appVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.app_video_seekBar, "field 'appVideoSeekBar'", SeekBar.class);
    target.appVideoEndTime = Utils.findRequiredViewAsType(source, R.id.app_video_endTime, "field 'appVideoEndTime'", TextView.class);
    target.appVideoFullscreen = Utils.findRequiredViewAsType(source, R.id.app_video_fullscreen, "field 'appVideoFullscreen'", ImageView.class);
    target.appVideoBottomBox = Utils.findRequiredViewAsType(source, R.id.app_video_bottom_box, "field 'appVideoBottomBox'", RelativeLayout.class);
    target.appVideoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'appVideoFinish'", ImageView.class);
    target.appVideoTitle = Utils.findRequiredViewAsType(source, R.id.app_video_title, "field 'appVideoTitle'", TextView.class);
    target.appVideoTopBox = Utils.findRequiredViewAsType(source, R.id.app_video_top_box, "field 'appVideoTopBox'", LinearLayout.class);
    target.appVideoBox = Utils.findRequiredViewAsType(source, R.id.app_video_box, "field 'appVideoBox'", RelativeLayout.class);
    // Bound last, this container wraps the video section the way its text and voice counterparts
    // wrap theirs.
    target.llytContentVideo = Utils.findRequiredViewAsType(source, R.id.llyt_content_video, "field 'llytContentVideo'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks. A second call throws
   * IllegalStateException because the first call leaves the target field null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are cleared, so any
    // repeated call sees the cleared state.
    CommunityDetailOfArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the views; code that reads these fields
    // after unbind gets null.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvTitle = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llytImgContent = null;
    target.ivZan = null;
    target.llytZanBtn = null;
    target.ivPinlu = null;
    target.llytPinluBtn = null;
    target.tvZanSan = null;
    target.llytZanBg = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.llytContentText = null;
    target.sbMusic = null;
    target.ivPayer = null;
    target.llytContentVoice = null;
    target.videoView = null;
    target.appVideoReplayIcon = null;
    target.appVideoReplay = null;
    target.appVideoVolumeIcon = null;
    target.appVideoVolume = null;
    target.appVideoVolumeBox = null;
    target.appVideoBrightnessIcon = null;
    target.appVideoBrightness = null;
    target.appVideoBrightnessBox = null;
    target.appVideoFastForward = null;
    target.appVideoFastForwardTarget = null;
    target.appVideoFastForwardAll = null;
    target.appVideoFastForwardBox = null;
    target.appVideoCenterBox = null;
    target.appVideoStatusText = null;
    target.appVideoStatus = null;
    target.appVideoLoading = null;
    target.appVideoPlay = null;
    target.appVideoCurrentTime = null;
    target.appVideoSeekBar = null;
    target.appVideoEndTime = null;
    target.appVideoFullscreen = null;
    target.appVideoBottomBox = null;
    target.appVideoFinish = null;
    target.appVideoTitle = null;
    target.appVideoTopBox = null;
    target.appVideoBox = null;
    target.llytContentVideo = null;
  }
}
