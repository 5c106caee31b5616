/*
 * The payload class declares no fields, so Gson binds nothing into it.
 */
package com.obrorex.app.bean;

/**
 * 视频回复详情接口定义
 */

public class VideoReplyDetailResponse extends BaseResponse<VideoReplyDetailResponse.VideoReplyDetailResult>{

    public static class VideoReplyDetailResult {
   }
}
