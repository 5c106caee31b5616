/*
 * Shape of one question's detail: myQuestionInfoResult holds the question, up to three image
 * fields and its counts, and nests an AnswerList that wraps a purchase flag, a total and the
 * myQuestionInfoItem answers.
 */
package com.obrorex.app.bean;

import java.util.List;

public class myFastQuestionInfoResponse extends BaseResponse<myFastQuestionInfoResponse.myQuestionInfoResult> {
    public static class myQuestionInfoResult {
        public int questionId;
        public boolean isMyQuestion;
        public int typeState;   //提问状态（1. 有答案 2.有专家回复为回答  3. 无专家答复的提问）
        public String headImg;
        public String nickname;
        public String content;
        public String img1;
        public String img2;
        public String img3;
        public int lookNum;     //查看数量
        public int answerNum;
        public int reward;      //赏金
        /**
         * Null when never set; read answerList.data only after checking both answerList and data.
         */
        public AnswerList answerList;

    }

    public static class myQuestionInfoItem {
        public int answerId;
        public String headImg;
        public String nickname;
        public String content;
        public int goodNum;
        public int type;//（类型 0.文字，1.语音，2.视频）
        public String careateTime;
        public String sourceUrl;
        public String voice;
        /**
         * Held as a String, so parse it before any timing arithmetic.
         */
        public String duration;
        public int lookNum;
        public String profile;
    }



    public static class AnswerList {
        /**
         * A primitive boolean, so an absent value reads as not bought.
         */
        public boolean isbuy;   //是否购买
        public int total;       //答案总条数
        public List<myQuestionInfoItem> data;
    }
}
