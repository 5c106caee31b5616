/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 回复帖子点赞
 */

public class DiscussReplyGiveGoodResponse extends BaseResponse<Boolean>{
    public DiscussReplyGiveGoodResponse(){
    }
}
