/*
 * Binds the views of VideoDetailActivity's layout to that activity's fields, and later releases
 * them. The constructor looks up each view by its R.id under a root view and stores it in the
 * matching field of the target. The fields cover the player controls, the share, comment and like
 * row, the content list, the refresh widget and the bottom sheet. unbind nulls every one of those
 * fields and drops the target, and it may succeed only once per binding. Both entry points are
 * annotated to run on the UI thread.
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
import com.flipboard.bottomsheet.BottomSheetLayout;

import tcking.github.com.giraffeplayer.IjkVideoView;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when its views go away;
 * the single target field is the only state and shows whether the binding is still live.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root, so the
    // lookups search the whole window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    // The target is stored first so unbind can find it later. The fields are then filled one by
    // one, so a lookup that throws stops the constructor partway and leaves the earlier fields
    // already set.
    this.target = target;

    // Each line finds the view with the given id under source, checks it against the given class
    // and stores it in the named field. The lookup throws if the id is absent or the view has
    // another type, and the quoted text names the field in that error, so an id or view type
    // changed in the layout must be changed here too.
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
    target.llytShare = Utils.findRequiredViewAsType(source, R.id.llyt_share, "field 'llytShare'", LinearLayout.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.llytHuifu = Utils.findRequiredViewAsType(source, R.id.llyt_huifu, "field 'llytHuifu'", LinearLayout.class);
    target.tvGuankan = Utils.findRequiredViewAsType(source, R.id.tv_guankan, "field 'tvGuankan'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.llytZan = Utils.findRequiredViewAsType(source, R.id.llyt_zan, "field 'llytZan'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    // The view with id bottomsheet must be a BottomSheetLayout from the bottomsheet library, or
    // the type check fails and binding stops here.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to still call this body, which is what
   * clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer holds
    // views of a discarded layout; a field added to the constructor needs a matching line here.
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
    target.llytShare = null;
    target.tvPinglun = null;
    target.llytHuifu = null;
    target.tvGuankan = null;
    target.ivZan = null;
    target.tvDianzan = null;
    target.llytZan = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.bottomSheetLayout = null;
  }
}
