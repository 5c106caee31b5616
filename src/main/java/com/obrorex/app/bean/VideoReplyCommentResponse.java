/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 回复视频的评论
 */

public class VideoReplyCommentResponse extends BaseResponse<Boolean>{
    public VideoReplyCommentResponse(){

    }
}
