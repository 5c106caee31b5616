/*
 * Response body for one forum post summary: title, creation time, author avatar and nickname, post
 * id, and read and reply counts.
 */
package com.obrorex.app.bean;

/**
 * 推荐
 */
public class recommendResponse extends BaseResponse<recommendResponse.recommendResult> {
    public static class recommendResult {
        public String title; //论坛标题
        public String createTime; //添加时间
        public String headImg; //用戶头像的url
        public String nickname; //用戶昵称
        public int forumId; //论坛的id
        public int readNumber; //阅读人数
        public int replyNumber; //回复人数
    }
}
