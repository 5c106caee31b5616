/*
 * Response holding a single content string.
 */
package com.obrorex.app.bean;

public class helpMessageResponse extends BaseResponse<helpMessageResponse.helpMessagResult> {

    public static class helpMessagResult {
        public String content;
    }

}
