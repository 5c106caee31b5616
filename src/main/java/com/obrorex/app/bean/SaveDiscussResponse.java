/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 新增帖子
 */
public class SaveDiscussResponse extends BaseResponse<Boolean>{
    public SaveDiscussResponse(){

    }
}
