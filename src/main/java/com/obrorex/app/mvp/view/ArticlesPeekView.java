/*
 * Callbacks through which an implementing screen receives an article, a like list, article and
 * circle lists, a token string and an error message. It also receives success flags for replying
 * to and liking a discussion.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.bean.peekArticleResponse;

public interface ArticlesPeekView extends BaseView {
    void peekArticle(peekArticleResponse.peekArticleResult result);
    void goodList(goodListResponse.goodListResult result);
    /**
     * ReplyOfDiscuss takes a boxed Boolean that may be null, while DiscussGiveGood takes a
     * primitive that cannot be.
     */
    void ReplyOfDiscuss(Boolean result);
    void DiscussGiveGood(boolean result);
    void QiniuToken(String token);
    void articleList(articleListResponse.articleListResult result);
    void articleCircleList(articleCircleListResponse.circleListResult result);
    void showErro(String message);
}
