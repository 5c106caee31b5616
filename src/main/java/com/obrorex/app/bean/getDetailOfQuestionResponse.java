/*
 * Response shape for a question's detail: author data, title, description and content text, bTime
 * as a String, and look and answer counts.
 */
package com.obrorex.app.bean;

public class getDetailOfQuestionResponse extends BaseResponse<getDetailOfQuestionResponse.getDetailOfQuestionResult> {
    public static class getDetailOfQuestionResult {

        public String headImg;
        public String nickname;
        public String title;
        public String description;
        public String content;
        public String bTime;
        public int lookNum;
        public int answerNum;
    }
}
