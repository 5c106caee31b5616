/*
 * Callbacks through which a discussion detail screen receives the discussion itself, its like
 * info, the reply list and reply comments. QiniuToken passes a token string, and boolean flags
 * report likes and replies.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.DiscussDetailResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;

public interface DiscussDetailView extends BaseView {
    void DiscussReplyCommentGiveGood(Boolean result);
    void ReplyCommentOfDiscuss(Boolean result);
    /**
     * DiscussGiveGood takes a primitive boolean; the other four flag callbacks take boxed Booleans
     * that may be null.
     */
    void DiscussGiveGood(boolean result);
    void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult result);
    void discussReplyGiveGood(Boolean result);
    void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult result);
    void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult result);
    void ReplyOfDiscuss(Boolean result);
    void QiniuToken(String token);
    void discussDetail(DiscussDetailResponse.DiscussDetailResult result);
}
