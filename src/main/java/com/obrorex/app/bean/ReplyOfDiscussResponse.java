/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 回复帖子的回复
 */

public class ReplyOfDiscussResponse extends BaseResponse<Boolean>{
    public ReplyOfDiscussResponse(){
    }
}
