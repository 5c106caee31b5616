/*
 * Response whose type argument is a boxed Boolean, which can be null, so check it before unboxing
 * to avoid a NullPointerException.
 */
package com.obrorex.app.bean;

public class isVipResponse extends BaseResponse<Boolean> {
}
