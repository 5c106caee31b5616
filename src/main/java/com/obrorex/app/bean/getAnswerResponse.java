/*
 * Answer response holding just a type code and a voice string.
 */
package com.obrorex.app.bean;

public class getAnswerResponse extends BaseResponse<getAnswerResponse.getAnswerResult> {

    public static class getAnswerResult {
        public int type;
        public String voice;

    }

}
