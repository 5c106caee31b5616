/*
 * Callbacks that hand major lists, expert lists, question info, expert info, answers and cases to
 * an implementing screen. Consulting, answering and stealByOne also pass a message string; follow
 * passes only a flag. QiniuToken passes a token string.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;

public interface FindExpertView extends BaseView {
    void majorList(majorListResponse.majorListResult result);
    void Expertlist(ExpertResponse.ExpertResult result);
    void questionInfo(questionInfoResponse.questionInfoResult result);
    void QiniuToken(String token);
    /**
     * consult and answer pass the server's message back with the result.
     */
    void consult(Boolean result, String msg);
    void answer(Boolean result, String msg);
    /**
     * follow, unlike consult and answer, gets no message, so a failure reaches the implementer as
     * a bare false or null.
     */
    void follow(Boolean result);
    void ExpertInfo(ExpertInfoResponse.ExpertInfoResult result);
    void answerList(answerListResponse.answerListResult result);
    void caseList(caseListResponse.caseListResult result);
    void hotExpert(ExpertResponse.ExpertResult result);
    /**
     * Expertlist, hotExpert and topExpert all take ExpertResponse.ExpertResult, so one renderer
     * can serve all three lists.
     */
    void topExpert(ExpertResponse.ExpertResult result);
    /**
     * stealByOne also carries the server's message alongside its result.
     */
    void stealByOne(stealByOneResponse.stealByOneResult result, String msg);
}
