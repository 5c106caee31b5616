/*
 * Rating summary response: average score, number of raters, and whether a rating was already
 * given.
 */
package com.obrorex.app.bean;

public class scoreInfoResponse extends BaseResponse<scoreInfoResponse.scoreInfoResult> {
    public static class scoreInfoResult {
        public float score; //平均评分
        public int peopleNum; //评分人数
        public boolean alreadyScore; //是否评分
    }
}
