/*
 * Callbacks for a video home screen: hot and general video lists, video types and the round-play
 * result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;

public interface HomeVideoView extends BaseView {
    /**
     * hotList is the only callback here with a second argument, an int type alongside the same
     * result type that videoList takes.
     */
    void hotList(videoListResponse.videoListResult result, int type);
    void videoList(videoListResponse.videoListResult result);
    void VideoType(VideoTypeResponse.VideoTypeResult result);
    void roundPlay(roundPlayResponse.roundPlayResult result);
}
