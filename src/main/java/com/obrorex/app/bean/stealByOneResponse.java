/*
 * Single-article response giving an audio link and an integer article type code.
 */
package com.obrorex.app.bean;

/**
 * 抄作业（单篇文章）
 * */
public class stealByOneResponse extends BaseResponse<stealByOneResponse.stealByOneResult> {

    public static class stealByOneResult {
        public String voice; //音频外链
        public int type; //文章类型：0普通，1色谱，2灵感
    }
}
