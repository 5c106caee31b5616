package com.obrorex.app.mvp.view;

/**
 * EducateVideoDetailView's callbacks plus isVip.
 */
public interface VideoDetailView extends EducateVideoDetailView {
    void isVip(Boolean result);
}
