/*
 * Response whose payload is a single Boolean; the constructor does nothing.
 */
package com.obrorex.app.bean;

/**
 * 回复视频的评论
 */

public class ListVideoReplyCommentResponse extends BaseResponse<Boolean>{

    public ListVideoReplyCommentResponse(){

    }
}
