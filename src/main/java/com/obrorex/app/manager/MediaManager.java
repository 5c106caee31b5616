package com.obrorex.app.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One shared player for voice answers and recordings. Callers release the previous sound before
 * each playSound and on leaving their screen.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * Plays a local path or a remote url. The listener runs when the sound ends, and also when it
     * cannot be played, so the caller's play state is reset either way.
     */
    public static void playSound(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(onCompletionListener);
        // Returning false makes the player report completion after an error.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("MediaManager", "play error " + what + "/" + extra);
                return false;
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(filePath);
            // Remote urls are prepared off the main thread.
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaManager", "cannot play " + filePath, e);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
            release();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
