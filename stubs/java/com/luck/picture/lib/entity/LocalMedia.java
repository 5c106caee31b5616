// Stand-in for PictureSelector's LocalMedia: one picked image and the path of its cropped copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String cutPath;

    public LocalMedia(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }
}
