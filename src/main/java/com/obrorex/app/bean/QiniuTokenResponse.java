/*
 * Response carrying a String payload; the constructor is empty.
 */
package com.obrorex.app.bean;

/**
 * 上传七牛token
 */
public class QiniuTokenResponse extends BaseResponse<String>{
    public QiniuTokenResponse(){
    }
}
