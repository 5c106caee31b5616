/*
 * Response shape for a single user profile with counts, a meibi value and an identity level.
 */
package com.obrorex.app.bean;

public class basicInfoResponse extends BaseResponse<basicInfoResponse.basicInfoResult> {
    public static class basicInfoResult {
        public int id;
        public String nickname;
        public String headImg;
        public String qrCode;
        /**
         * Held as a String while the other counts here are int, so parse it before any arithmetic.
         */
        public String concernNum;
        public int answerNum;
        public int fansNumber;
        public int meibi;
        public String title;
        public int identity;  //身份(0普通会员，1初级专家，2中级专家，3一级专家，4绿鼎专家，5排名鉴定台)
        public String profile;
    }
}
