// Stand-in for Phoenix's MimeType: the media kinds the picker can be opened for.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {
    private MimeType() {
    }

    public static int ofVideo() {
        return 2;
    }
}
