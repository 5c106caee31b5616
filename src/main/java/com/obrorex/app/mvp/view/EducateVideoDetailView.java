/*
 * Callbacks for a video detail screen: the video list, the video detail, the reply list and a
 * single reply's detail. Boxed Boolean flags report replying, commenting, liking, playing and
 * listing reply comments, and QiniuToken passes a token string.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoReplyDetailResponse;

public interface EducateVideoDetailView extends BaseView {
    void listVideo(ListVideoResponse.ListVideoResult result);
    void videoDetail(VideoDetailResponse.VideoDetailResult result);
    void VideoReply(Boolean result);
    void VideoReplyComment(Boolean result);
    void VideoGiveGood(Boolean result);
    void videoReplyGiveGood(Boolean result);
    void ListVideoReply(ListVideoReplyResponse.ListVideoReplyResult result);
    /**
     * ListVideoReplyComment receives only a boxed flag, unlike ListVideoReply, which receives a
     * full result object.
     */
    void ListVideoReplyComment(Boolean result);
    void VideoPlay(Boolean result);
    void VideoReplyDetail(VideoReplyDetailResponse.VideoReplyDetailResult result);
    void QiniuToken(String token);
}
