/*
 * Response whose payload is a single String; the constructor is empty.
 */
package com.obrorex.app.bean;

/**
 *安卓wxcode
 */
public class WxCodeResponse extends BaseResponse<String>{
    public WxCodeResponse(){

    }
}
