/*
 * Paged case list in which each item joins a question with an answer's voice clip, like counts,
 * expertId and purchase state.
 */
package com.obrorex.app.bean;

import java.util.List;

public class caseListResponse extends BaseResponse<caseListResponse.caseListResult> {

    public static class caseListResult {
        public int total;
        public List<caseListItem> data;
    }

    public static class caseListItem {
        public int questionId;
        public String headImg;
        public String careateTime;
        public String questionContent;
        public boolean alreadyGiveGood;
        public int goodNum;
        public int answerId;
        public int isGood;
        public int lookNum;
        public String duration;
        public int expertId;
        public String voice;

        /**
         * A primitive boolean, so an absent value reads as not bought.
         */
        public boolean isBuy;
    }

}
