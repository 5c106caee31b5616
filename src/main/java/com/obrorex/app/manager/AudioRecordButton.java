/*
 * Turns touch gestures into a MediaRecorder session. A press opens a fresh timestamped file and
 * starts recording, a lift stops it and reports the clip, and a cancelled gesture discards it.
 * start and stop share the recorder, file and startTime fields, and a non-null recorder means a
 * recording is running. A failure in either step releases the recorder and deletes the file.
 */
package com.obrorex.app.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.obrorex.app.R;

import java.io.File;

/**
 * Press and hold to record a voice clip (AAC in .m4a), release to finish: the listener gets the
 * length in seconds and the file path. Until setHasRecordPromission(true) it records nothing.
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Defaults to false, so touches get plain button handling until the permission is granted.
     */
    private boolean hasRecordPromission;
    private AudioFinishRecorderListener audioFinishRecorderListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.w_record_hold);
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        this.hasRecordPromission = hasRecordPromission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.audioFinishRecorderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasRecordPromission) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_UP:
                stop(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stop(false);
                break;
        }
        // Consuming the DOWN event while permitted is what makes the later UP or CANCEL event
        // arrive here.
        return true;
    }

    private void start() {
        // This can be null when external storage is unavailable, hence the fallback to internal
        // storage.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this setup order (source, format, encoder, output file, prepare)
            // before start; any step that fails lands in the catch.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Timing begins only after start succeeds, so setup time is not counted.
            startTime = SystemClock.elapsedRealtime();
            setText(R.string.w_record_release);
        } catch (Exception e) {
            Log.e("AudioRecordButton", "cannot record", e);
            recorder.release();
            // Nulling the recorder makes the stop on the following UP event return early.
            recorder = null;
            file.delete();
        }
    }

    /**
     * Stops a running recording and reports it when finished is true. A clip too short to hold any
     * audio makes stop() throw; it is dropped without a report.
     */
    private void stop(boolean finished) {
        setText(R.string.w_record_hold);
        if (recorder == null) {
            return;
        }
        // Converts milliseconds to seconds, e.g. 2500 ms gives 2.5f, measured before the stop
        // call.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        boolean ok;
        try {
            recorder.stop();
            ok = true;
        } catch (RuntimeException e) {
            ok = false;
        }
        // Runs even when stop threw, so the microphone is always freed.
        recorder.release();
        recorder = null;
        if (ok && finished && audioFinishRecorderListener != null) {
            audioFinishRecorderListener.onFinished(seconds, file.getAbsolutePath());
        } else {
            // Reached on cancel, on a failed stop or with no listener, so a clip that is not
            // reported is never kept.
            file.delete();
        }
    }
}
