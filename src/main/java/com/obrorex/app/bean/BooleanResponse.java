/*
 * Response whose payload is a Boolean; its constructor is empty.
 */
package com.obrorex.app.bean;

public class BooleanResponse extends BaseResponse<Boolean>{
    public BooleanResponse(){

    }

}
