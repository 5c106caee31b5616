/*
 * Response shape for one work's detail, joined with its exhibition's name, image, hall, address
 * and endTime.
 */
package com.obrorex.app.bean;

public class opusDetailResponse extends BaseResponse<opusDetailResponse.opusDetailResult> {

    public static class opusDetailResult {
        public int eId;
        public String exhibitionName;
        public String exhibitionImg;
        public String exhibitionHall;
        public String address;
        public String endTime;
        public String opusName;
        public String opusImg;
        /**
         * A String, so compare against text such as "1" rather than an int.
         */
        public String saleState;//拍卖状态（0无人出价，1正在拍卖，2以拍卖）
        public String author;
        public int readNum;
        public int goodNum;
        /**
         * Text, so parse it before any numeric comparison.
         */
        public String price;
        public boolean isGiveGood;
        public String introduce;

    }
}
