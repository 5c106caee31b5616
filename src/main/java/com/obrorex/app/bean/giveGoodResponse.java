/*
 * Response whose BaseResponse type argument is a single String.
 */
package com.obrorex.app.bean;

public class giveGoodResponse extends BaseResponse<String> {

}
