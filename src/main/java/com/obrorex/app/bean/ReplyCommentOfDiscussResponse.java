/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 回复评论回复重新评论
 */
public class ReplyCommentOfDiscussResponse extends BaseResponse<Boolean>{
    public ReplyCommentOfDiscussResponse(){

    }
}
