/*
 * Shape of one question's detail with up to three image fields and its answers as a plain list,
 * with no total or purchase flag.
 */
package com.obrorex.app.bean;

import java.util.List;

public class myQuestionInfoResponse extends BaseResponse<myQuestionInfoResponse.myQuestionInfoResult> {
    public static class myQuestionInfoResult {
        public int questionId;
        /**
         * False when never set.
         */
        public boolean isAsk;
        public int typeState;
        public String headImg;
        public String nickname;
        public String content;
        public String img1;
        public String img2;
        public String img3;
        /**
         * Null when never set; check before iterating.
         */
        public List<myQuestionInfoItem> answers;

    }

    /**
     * Answer entry; unlike its namesake in myFastQuestionInfoResponse it has a title field but no
     * profile.
     */
    public static class myQuestionInfoItem {
        public int answerId;
        public int lookNum;
        public String sourceUrl;
        public int type;
        public String nickname;
        public int goodNum;
        public String voice;
        public String careateTime;
        public String content;
        public String headImg;

        public String title;

        public String duration;



    }
}
