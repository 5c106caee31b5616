/*
 * Response shape for an answer's detail with author data, title and content, bTime, look and
 * answer counts and a questionId.
 */
package com.obrorex.app.bean;

public class getDetailOfAnswerResponse extends BaseResponse<getDetailOfAnswerResponse.getDetailOfAnswerResult> {
    public static class getDetailOfAnswerResult {

        public String headImg;
        public String nickname;
        public String title;
        public String content;
        public String bTime;
        public int lookNum;
        public int answerNum;
        public int questionId;
    }
}
