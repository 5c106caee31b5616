/*
 * Response carrying an Integer payload; the constructor does nothing.
 */
package com.obrorex.app.bean;

/**
 * 申请当专家
 */

public class ApplyAbilityResponse extends BaseResponse<Integer>{
    public ApplyAbilityResponse(){

    }
}
