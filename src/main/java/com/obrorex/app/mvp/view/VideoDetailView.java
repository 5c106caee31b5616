package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoReplyDetailResponse;

/**
 * EducateVideoDetailView's callbacks plus isVip.
 */
public interface VideoDetailView extends BaseView {
    void isVip(Boolean result);
    void VideoGiveGood(Boolean result);
    void videoReplyGiveGood(Boolean result);
    void videoDetail(VideoDetailResponse.VideoDetailResult result);
    void VideoReplyDetail(VideoReplyDetailResponse.VideoReplyDetailResult result);
    void VideoPlay(Boolean result);
    void VideoReply(Boolean result);
    void VideoReplyComment(Boolean result);
    void ListVideoReplyComment(Boolean result);
    void ListVideoReply(ListVideoReplyResponse.ListVideoReplyResult result);
    void listVideo(ListVideoResponse.ListVideoResult result);
    void QiniuToken(String token);
}
