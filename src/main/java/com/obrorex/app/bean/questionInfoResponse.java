/*
 * Response shape for one question's header data with reward, typeState and up to three image
 * fields.
 */
package com.obrorex.app.bean;

public class questionInfoResponse extends BaseResponse<questionInfoResponse.questionInfoResult> {
    public static class questionInfoResult {
        public boolean isMyQuestion;
        /**
         * A String here, though the other question shapes hold questionId as int.
         */
        public String questionId;
        public int reward;
        public int typeState;
        public String headImg;
        public String nickname;
        public String content;
        public String img1;
        public String img2;
        public String img3;

    }

}
