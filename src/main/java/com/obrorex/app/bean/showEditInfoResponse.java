/*
 * Profile view response with avatar URL, nickname, position, price and introduction; the price is
 * held as text, not a number.
 */
package com.obrorex.app.bean;

/**
 * 查看个人资料
 * */
public class showEditInfoResponse extends BaseResponse<showEditInfoResponse.showEditInfoResult> {
    public static class showEditInfoResult {
        public String headImg; //头像url
        public String nickname; //昵称
        public String title; //职位
        public String cost; //价格
        public String profile; //简介
    }
}
