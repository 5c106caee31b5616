/*
 * Plays one audio source at a time, driven by "play", "stop" and "pause" actions in start intents,
 * with the "voice" extra as the source. Bound clients get a Mybind to read duration, position and
 * readiness, seek, and set a listener for completion and setup failures. The command handler and
 * the binder share the MediaPlayer field and the isPrepare flag.
 */
package com.obrorex.app.mvp.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class MyServiceMusic extends Service {
    private MediaPlayer mediaPlayer;
    /**
     * False from each play command until onPrepared fires; bound callers can poll it before
     * seeking or reading duration.
     */
    private boolean isPrepare = false;
    Mybind mybind;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces mybind, so a listener set on an earlier binder no longer receives
        // callbacks.
        mybind = new Mybind();
        return mybind;
    }
    public class Mybind extends Binder {

        protected OnMusicListener listener;

        public int getMusicDuration() {
            int rtn = 0;
            if (mediaPlayer != null) {
                rtn = mediaPlayer.getDuration();
            }
            return rtn;
        }
        public int getMusicCurrentPosition() {
            int rtn = 0;
            if (mediaPlayer != null) {
                rtn = mediaPlayer.getCurrentPosition();
            }
            return rtn;
        }
        public boolean isPrepare() {
            return isPrepare;
        }
        public boolean isPlay() {
            return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        }
        public void seekTo(int position) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(position);
            }
        }

        public void setOnMusicListener(OnMusicListener listener) {
            this.listener = listener;
        }

    }

    public interface OnMusicListener {
        void onCompletion();

        /**
         * Called when setting up playback throws, for example on a bad data source.
         */
        void Exception();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service may receive a null intent; an intent with no action changes nothing.
        String action = intent != null ? intent.getStringExtra("action") : null;
        if (action == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (action) {
            case "play":
                try {
                    // Cleared first so bound callers see the new track as not ready until its own
                    // onPrepared runs.
                    isPrepare = false;
                    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            isPrepare = true;
                        }
                    };
                    String voice = intent.getStringExtra("voice");
                    // The previous player is released before the next is created, so only one
                    // source plays and its resources are freed.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voice);
                    mediaPlayer.setOnPreparedListener(preparedListener);
                    // prepareAsync returns at once and playback starts in onPrepared, so failures
                    // while loading do not reach this catch block.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mybind != null&&null!=mybind.listener) {
                                mybind.listener.onCompletion();
                            }
                            Log.e("onCompletion", "onCompletion");
                        }
                    });
                } catch (Exception e) {
                    e.fillInStackTrace();
                    if (mybind != null&&null!=mybind.listener) {
                        mybind.listener.Exception();
                    }
                    Log.e("onStartCommand", "播放失败:" + e.getMessage());
                }
                break;
            case "stop":
                // Stop, reset, release, then drop the reference so later queries through the
                // binder return their defaults.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                break;
            case "pause":
                // Pausing only while playing avoids calling pause on a player that is still
                // preparing or already stopped.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
