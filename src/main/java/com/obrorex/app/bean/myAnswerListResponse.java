/*
 * Paged answer list; each item carries author data, aTitle and uTitle, counts, like state, and
 * chargeType, power and stage codes.
 */
package com.obrorex.app.bean;

import java.util.List;

public class myAnswerListResponse extends BaseResponse<myAnswerListResponse.answerListResult> {
    public static class answerListResult {
        public int total;
        public List<answerListItem> data;
    }

    public static class answerListItem {
        public int uId;
        public String headImg;
        public String nickname;
        public String aTitle;
        public String uTitle;
        public String content;
        public String createTime;
        public int goodNum;
        /**
         * False when never set, which reads the same as not liked.
         */
        public boolean alreadyGiveGood;
        public int articleId;
        public int lookNum;
        public int chargeType;
        public int power;
        public int stage;
    }



}
