/*
 * Paged question list; its items implement Serializable and hold only int and String fields, so
 * each can go through Java object serialization.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

public class getAllQuestionResponse extends BaseResponse<getAllQuestionResponse.getAllQuestionResult> {

    public static class getAllQuestionResult {
        public int total;
        public List<getAllQuestionItem> data;

    }

    public static class getAllQuestionItem implements Serializable{
        public int questionId;
        public String title;
        public String description;
        public String bTime;
        public int answerNum;

    }
}
