/*
 * Response carrying an Integer payload; the constructor does nothing.
 */
package com.obrorex.app.bean;

/**
 * 向专家收费
 */
public class ChargeTypeResponse extends BaseResponse<Integer>{
    public ChargeTypeResponse(){

    }
}
