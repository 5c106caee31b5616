/*
 * Callbacks that give a Q&A screen major lists, question lists, question info, answer lists and a
 * token string.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;

public interface QuestionsAnswersView extends BaseView {
    void qaMajorList(qaMajorListResponse.qaMajorListResult result);
    void questionList(questionListResponse.questionListResult result);
    void questionInfo(questionInfoResponse.questionInfoResult result);
    void QiniuToken(String token);
    /**
     * consult, answer and sureAnswer each pass a boxed Boolean, which may be null, together with a
     * message string.
     */
    void consult(Boolean result,  String msg);
    void answer(Boolean result,  String msg);
    void answerList(answerListResponse.answerListResult result);
    void sureAnswer(Boolean result, String msg);
}
