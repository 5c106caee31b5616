/*
 * Callbacks for a discussion detail screen: they deliver forum info, the circle list, the like
 * list and reply comments. QiniuToken passes a token string, and boolean flags report liking and
 * replying.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.forumCircleListResponse;
import com.obrorex.app.bean.forumInfoResponse;
import com.obrorex.app.bean.goodListResponse;

public interface ColorDiscussDetailView extends BaseView {
    void goodList(goodListResponse.goodListResult result);
    /**
     * DiscussReplyCommentGiveGood, ReplyCommentOfDiscuss, discussReplyGiveGood and ReplyOfDiscuss
     * take boxed Booleans that may be null; DiscussGiveGood takes a primitive.
     */
    void DiscussReplyCommentGiveGood(Boolean result);
    void ReplyCommentOfDiscuss(Boolean result);
    void DiscussGiveGood(boolean result);
    void QiniuToken(String token);
    void discussReplyGiveGood(Boolean result);
    void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult result);
    void ReplyOfDiscuss(Boolean result);
    void forumInfo(forumInfoResponse.forumInfoResult result);
    void forumCircleList(forumCircleListResponse.circleListResult result);
}
