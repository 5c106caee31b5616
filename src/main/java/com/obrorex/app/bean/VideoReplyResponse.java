/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 视频回复接口定义
 */

public class VideoReplyResponse extends BaseResponse<Boolean>{
    public VideoReplyResponse(){

    }
}
