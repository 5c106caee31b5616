/*
 * Binds the views of a JiangDanDetailsActivity to its fields by looking each one up by resource id
 * under a root view, and clears those fields again on unbind. The one-argument constructor takes
 * the window's decor view as that root and hands off to the two-argument constructor, which does
 * every lookup. unbind nulls each field the constructor set and drops this object's own reference
 * to the activity. Calls must come in order: construct once on the UI thread after the layout is
 * in place, then unbind at most once, because a second unbind throws.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import tcking.github.com.giraffeplayer.IjkVideoView;

public class JiangDanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null inside unbind, and that null
   * is how a repeated unbind is detected.
   */
  private JiangDanDetailsActivity target;

  @UiThread
  public JiangDanDetailsActivity_ViewBinding(JiangDanDetailsActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found under it. This only works once the activity's layout has been set;
    // before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangDanDetailsActivity_ViewBinding(JiangDanDetailsActivity target, View source) {
    // Stored first so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. ButterKnife
    // throws an IllegalStateException if the view is missing or has another type, and the message
    // includes the quoted field description. A layout lacking any one of these ids therefore makes
    // construction fail. The lookups do not depend on one another, so their order does not matter.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytContentText = Utils.findRequiredViewAsType(source, R.id.llyt_content_text, "field 'llytContentText'", LinearLayout.class);
    target.llytContentVoice = Utils.findRequiredViewAsType(source, R.id.llyt_content_voice, "field 'llytContentVoice'", LinearLayout.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivPayer = Utils.findRequiredViewAsType(source, R.id.iv_payer, "field 'ivPayer'", ImageView.class);
    target.sbMusic = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sbMusic'", SeekBar.class);
    // The view with this id must be an IjkVideoView in the layout, or the cast check fails.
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
    // This box is bound as a FrameLayout, while the other boxes are LinearLayout or
    // RelativeLayout. Each class named here has to match the element used in the layout.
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
    target.llytContentVideo = Utils.findRequiredViewAsType(source, R.id.llyt_content_video, "field 'llytContentVideo'", LinearLayout.class);
    target.llytDayi = Utils.findRequiredViewAsType(source, R.id.llyt_dayi, "field 'llytDayi'", LinearLayout.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be reached after this.target is cleared
    // below.
    JiangDanDetailsActivity target = this.target;
    // This check makes unbind callable only once per binding; a second call hits the null set on
    // the next line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity stops holding its
    // views once unbinding is done. Code that reads these fields afterwards sees null. This list
    // must stay in step with the constructor.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llytContentText = null;
    target.llytContentVoice = null;
    target.hudongRecycler = null;
    target.tvNickname = null;
    target.ivPayer = null;
    target.sbMusic = null;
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
    target.llytDayi = null;
    target.llytGive = null;
  }
}
