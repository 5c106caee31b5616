/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 视频点赞
 */
public class VideoGiveGoodResponse extends BaseResponse<Boolean>{
    public VideoGiveGoodResponse(){

    }
}
