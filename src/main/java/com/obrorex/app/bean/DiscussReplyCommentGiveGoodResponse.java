/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 回复评论帖子点赞
 */

public class DiscussReplyCommentGiveGoodResponse extends BaseResponse<Boolean>{
    public DiscussReplyCommentGiveGoodResponse(){

    }
}
