// Stand-in for giraffeplayer's GiraffePlayer: plays through the platform VideoView inside the activity's IjkVideoView.
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

public class GiraffePlayer {
    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    private final Activity activity;
    private VideoView videoView;
    private Runnable onComplete;
    private OnInfoListener onInfo;
    private OnErrorListener onError;
    private int pausedAt = -1;

    public GiraffePlayer(Activity activity) {
        this.activity = activity;
    }

    public GiraffePlayer onComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public GiraffePlayer onInfo(OnInfoListener onInfo) {
        this.onInfo = onInfo;
        return this;
    }

    public GiraffePlayer onError(OnErrorListener onError) {
        this.onError = onError;
        return this;
    }

    public void play(String url) {
        VideoView view = videoView();
        if (view == null) {
            return;
        }
        pausedAt = -1;
        view.setVideoPath(url);
        view.start();
    }

    public void setTitle(String title) {
        VideoView view = videoView();
        if (view != null) {
            // The title is kept only as the video view's content description, so nothing shows it
            // on screen. The library's player writes it into the title text of its control bar.
            view.setContentDescription(title);
        }
    }

    public void onPause() {
        if (videoView != null && videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onResume() {
        if (videoView != null && pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    public void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /** The view fills its frame in both orientations, so there is nothing to change. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** There is no full-screen mode to leave, so back is never consumed. */
    public boolean onBackPressed() {
        return false;
    }

    private VideoView videoView() {
        if (videoView == null) {
            IjkVideoView frame = find(activity.findViewById(android.R.id.content));
            if (frame != null) {
                videoView = frame.videoView;
                videoView.setMediaController(new MediaController(activity));
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                });
                videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (onInfo != null) {
                            onInfo.onInfo(what, extra);
                        }
                        return false;
                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (onError != null) {
                            onError.onError(what, extra);
                        }
                        return true;
                    }
                });
            }
        }
        return videoView;
    }

    private static IjkVideoView find(View view) {
        if (view instanceof IjkVideoView) {
            return (IjkVideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                IjkVideoView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
