package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;

public interface MyQandAListView extends BaseView {
    void MyQandAList(MyQandAListResponse.MyQandAListResult result);
    void myQuestionInfo(myQuestionInfoResponse.myQuestionInfoResult result);
    /**
     * myFastQuestionInfoResponse.myQuestionInfoResult is distinct from
     * myQuestionInfoResponse.myQuestionInfoResult despite the same nested name.
     */
    void myFastQuestionInfo(myFastQuestionInfoResponse.myQuestionInfoResult result);
    void answer(Boolean result, String msg);
    void sureAnswer(Boolean result, String msg);
    void QiniuToken(String token);
    /**
     * answer, sureAnswer and declined take boxed Booleans that may be null. The first two also
     * return the server's message.
     */
    void declined(Boolean resultBoolean);
}
