/*
 * Callbacks that hand an implementing screen an article list, article info, a token string and a
 * boxed publish flag.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.bean.myarticleInfoResponse;

public interface MyArticleEavesdropView extends BaseView {
    /**
     * myArticleList is typed with myAnswerListResponse's answerListResult.
     */
    void myArticleList(myAnswerListResponse.answerListResult result);
    void myarticleInfo(myarticleInfoResponse.myarticleInfoResult result);
    void QiniuToken(String token);
    void PublishArticle(Boolean result);
}
