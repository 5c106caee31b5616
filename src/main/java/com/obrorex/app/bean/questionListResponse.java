/*
 * Paged question list; each entry carries author data, content, answerNum, reward and typeState,
 * with careateTime held as text.
 */
package com.obrorex.app.bean;

import java.util.List;

public class questionListResponse extends BaseResponse<questionListResponse.questionListResult> {
    public static class questionListResult {
        public int total;
        public List<questionListItem> data;
    }

    public static class questionListItem {

        public int questionId;
        public String headImg;
        public String careateTime;
        public String content;
        public int answerNum;
        public String nickname;
        public int reward;
        /**
         * Int state code, under the same field name as in myFastQuestionInfoResponse.
         */
        public int typeState;
    }
}
