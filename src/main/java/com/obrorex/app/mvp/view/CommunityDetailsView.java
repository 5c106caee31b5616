/*
 * Callbacks through which a community detail screen receives detail results for a community,
 * question, article and answer. It also receives question, article, experience article and friends
 * lists, discussion like info, reply lists and reply comment lists. Separate flags report liking
 * and replying at three levels: the discussion, a reply and a reply comment. QiniuToken passes a
 * token string. Each list or detail callback takes the nested result class of its own response
 * bean.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;

public interface CommunityDetailsView extends BaseView {
    void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult result);
    void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult result);
    void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult result);
    /**
     * Of the five flag callbacks, all except DiscussGiveGood take a boxed Boolean, so an
     * implementer must allow for null in those four.
     */
    void DiscussReplyCommentGiveGood(Boolean result);
    void ReplyCommentOfDiscuss(Boolean result);
    /**
     * DiscussGiveGood alone takes a primitive boolean, so it never receives null.
     */
    void DiscussGiveGood(boolean result);
    void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult result);
    void discussReplyGiveGood(Boolean result);
    void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult result);
    /**
     * listReplyOfDiscuss and ListDiscussReplyComment take result types from two different beans,
     * so replies and comments on replies reach separate handlers.
     */
    void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult result);
    void ReplyOfDiscuss(Boolean result);
    void getAllQuestion(getAllQuestionResponse.getAllQuestionResult result);
    void getArticleList(getArticleListResponse.getArticleListResult result);
    void QiniuToken(String token);
    void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult result);
    void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult result);
    void getFriendsList(getFriendsListResponse.getFriendsListResult result);
}
