/*
 * Response holding a number and a goodername string, not a list.
 */
package com.obrorex.app.bean;

public class goodListResponse extends BaseResponse<goodListResponse.goodListResult> {

    public static class goodListResult {
        public int number;
        public String goodername;

    }
}
