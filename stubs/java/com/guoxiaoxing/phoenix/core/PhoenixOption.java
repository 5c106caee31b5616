// Stand-in for Phoenix's PhoenixOption: the options of one pick, started with the system picker.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;

/** Options about the picker's own screen (theme, grid, preview, sounds, compression) have no equal in the system picker. */
public class PhoenixOption {
    public static final int THEME_DEFAULT = 0;

    private int fileType;
    private int maxPickNumber = Integer.MAX_VALUE;

    public PhoenixOption theme(int theme) {
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        return this;
    }

    public PhoenixOption enablePreview(boolean enable) {
        return this;
    }

    public PhoenixOption enableCamera(boolean enable) {
        return this;
    }

    public PhoenixOption enableAnimation(boolean enable) {
        return this;
    }

    public PhoenixOption enableCompress(boolean enable) {
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int kb) {
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int kb) {
        return this;
    }

    public PhoenixOption thumbnailHeight(int height) {
        return this;
    }

    public PhoenixOption thumbnailWidth(int width) {
        return this;
    }

    public PhoenixOption enableClickSound(boolean enable) {
        return this;
    }

    public PhoenixOption videoFilterTime(int seconds) {
        return this;
    }

    public PhoenixOption mediaFilterSize(int kb) {
        return this;
    }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    /** Opens the system picker for the file type; the result comes back to the activity under requestCode. */
    public void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(fileType == MimeType.ofVideo() ? "video/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNumber > 1);
        Phoenix.remember(activity, this);
        activity.startActivityForResult(intent, requestCode);
    }
}
