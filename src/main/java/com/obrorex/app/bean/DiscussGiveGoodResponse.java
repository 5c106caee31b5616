/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 帖子详情点赞
 */
public class DiscussGiveGoodResponse extends BaseResponse<Boolean>{
    public DiscussGiveGoodResponse(){
    }
}
