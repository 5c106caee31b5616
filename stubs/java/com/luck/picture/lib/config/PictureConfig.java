// Stand-in for PictureSelector's PictureConfig: the default request code of the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
