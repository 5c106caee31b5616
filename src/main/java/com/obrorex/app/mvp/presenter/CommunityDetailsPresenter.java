/*
 * Drives the community screens by turning each page load or user action into one request to the
 * user API service and routing the reply to a CommunityDetailsView method. Every method shows
 * progress, and all but the upload-token call post a JSON body with the login token; calls run on
 * the IO scheduler and are observed on the main thread. Each observer drops a reply once the view
 * has detached, passes success data to the view and, except in joinCommunity, sends the view to
 * login on a false success flag. Several requests share one view callback, so a screen issuing
 * more than one must track which it asked for. setArticle alone reshapes its input, turning
 * uploaded file keys into links before posting.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.AddSpeakBean;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.DiscussGiveGoodResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Community screens: details, members, articles, questions and answers, comments and likes.
 */
public class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {
    /**
     * The app goes to BasePresenter; getAppComponent() and getApp(), used below, are inherited
     * from there.
     */
    public CommunityDetailsPresenter(App app) {
        super(app);
    }

    // 社区详情
    public void getDetailOfCommunity(int cId){
        // showProgress runs unguarded, so this must be called while a view is attached; only the
        // callbacks check attachment, since the reply may arrive after the screen has left.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // cId names the community and is sent as a JSON number; the member, article, question
            // and join requests below send the same key.
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes a String body as UTF-8 when the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The token is read when the request is built; the scheduler pair keeps the network call
        // off the main thread and brings the callbacks back onto it.
        getAppComponent().getUserPersonalAPIService().getDetailOfCommunity(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDetailOfCommunityResponse>() {
                    // Rx ends each request with one terminal event, so the view gets either
                    // onCompleted or onError, not both.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged even after the screen has gone, and reaches the
                        // view only while one is attached.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getDetailOfCommunityResponse response) {
                        // This return stops a late reply from calling into a detached view;
                        // because it runs before the success check, a detached screen is never
                        // sent to login either.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getDetailOfCommunity(response.getData());
                        } else {
                            // A false flag is read as a lost login whatever the server's reason;
                            // the error text is not shown.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 社区成员
    public void getFriendsList(int cId){
        // getFriendsList and getAllFriendsList post the same body of one cId and differ only in
        // the endpoint they call.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().getFriendsList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getFriendsListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getFriendsListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Both member requests land in this one callback, so a screen that
                            // issues both receives their lists in whatever order the replies
                            // arrive.
                            getView().getFriendsList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 社区全部成员
    public void getAllFriendsList(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Same body as getFriendsList; only the endpoint chooses between the partial and the full
        // member list.
        getAppComponent().getUserPersonalAPIService().getAllFriendsList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getFriendsListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getFriendsListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The full list arrives through getFriendsList as well; the view
                            // cannot tell from the callback which request it answers.
                            getView().getFriendsList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 社区文章列表
    public void getArticleList(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Community articles come back as getArticleListResponse, the reply type getAnswerList and
        // getAnswersOfQuestion reuse.
        getAppComponent().getUserPersonalAPIService().getArticleList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getArticleListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getArticleListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Every getArticleListResponse handled in this class ends here,
                            // whichever of three requests sent it.
                            getView().getArticleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 社区问答列表 (shown in the same list as the articles)
    public void getAnswerList(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Same body as getArticleList; only the endpoint differs, and the reply type and view
        // callback are shared with it.
        getAppComponent().getUserPersonalAPIService().getAnswerList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getArticleListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getArticleListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getArticleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 体验文章
    public void getExperienceArticle(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Experience articles have their own reply type and view callback, so unlike the three
        // article-list requests their result is not mixed with others.
        getAppComponent().getUserPersonalAPIService().getExperienceArticle(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getExperienceArticleResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getExperienceArticleResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getExperienceArticle(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 全部问题
    public void getAllQuestion(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // getAllQuestion, getMyQuestion and getMyAnswer post the same body of one cId to three
        // endpoints; the body carries no user field, so any per-user filtering rests on the token
        // alone.
        getAppComponent().getUserPersonalAPIService().getAllQuestion(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getAllQuestionResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getAllQuestionResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // All three question requests deliver here, so a screen switching
                            // between tabs must ignore a reply from the tab it left.
                            getView().getAllQuestion(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的提问 (same list as getAllQuestion)
    public void getMyQuestion(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Only the endpoint separates this from getAllQuestion; the body and reply type are
        // identical.
        getAppComponent().getUserPersonalAPIService().getMyQuestion(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getAllQuestionResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getAllQuestionResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getAllQuestion(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的回答 (same list as getAllQuestion)
    public void getMyAnswer(int cId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Answers the user wrote are delivered as a getAllQuestionResponse, the same type as the
        // two question lists.
        getAppComponent().getUserPersonalAPIService().getMyAnswer(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getAllQuestionResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getAllQuestionResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getAllQuestion(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 问题详情
    public void getDetailOfQuestion(int questionId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // questionId is the key for both the question detail and its answer list below.
            params.put("questionId", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().getDetailOfQuestion(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDetailOfQuestionResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getDetailOfQuestionResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getDetailOfQuestion(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 问题的回答列表
    public void getAnswersOfQuestion(int questionId, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // pageNum and pageSize are sent unchecked, so zero or negative values reach the server
            // as given.
            params.put("questionId", questionId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Answers of a question come back as getArticleListResponse and reach getArticleList, the
        // callback the community article and answer lists use.
        getAppComponent().getUserPersonalAPIService().getAnswersOfQuestion(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getArticleListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getArticleListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getArticleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回答详情
    public void getDetailOfAnswer(int answerId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // answerId keys the answer detail, its comment list and new comments on it.
            params.put("answerId", answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().getDetailOfAnswer(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDetailOfAnswerResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getDetailOfAnswerResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getDetailOfAnswer(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回答的评论列表
    public void getCommentListOfAnswer(int answerId, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Paging values go through unchecked, as in the other paged requests.
            params.put("answerId", answerId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Answer comments reuse ListReplyOfDiscussResponse and the listReplyOfDiscuss callback,
        // the same path as discussion replies.
        getAppComponent().getUserPersonalAPIService().getCommentListOfAnswer(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListReplyOfDiscussResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(ListReplyOfDiscussResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().listReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论回答
    public void addCommentOfAnswer(int answerId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("answerId", answerId);
            // org.json removes a key whose value is null, so a null content sends a body with
            // answerId alone.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().addCommentOfAnswer(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success reports through ReplyOfDiscuss, shared with
                            // addCommentOfArticle and setAnswer; the comment list is not reloaded
                            // here, so the view must request a page again to show the new comment.
                            getView().ReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 文章详情
    public void getDetailOfArticle(int articleId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // articleId keys both the article detail and addCommentOfArticle.
            params.put("articleId", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().getDetailOfArticle(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDetailOfArticleResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(getDetailOfArticleResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getDetailOfArticle(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 点赞信息
    public void discussGoodInfo(int discussId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // discussGoodInfo, discussGiveGood and listReplyOfDiscuss all take a discussId, so a
            // screen holding one id can load the like info, change it and page its replies.
            params.put("discussId", discussId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().discussGoodInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussGoodInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(DiscussGoodInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().DiscussGoodInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 点赞/取消点赞
    public void discussGiveGood(int discussId, boolean option){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("discussId", discussId);
            // option goes as a JSON boolean; the presenter keeps no like state, so the caller
            // picks the value to send.
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().discussGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussGiveGoodResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(DiscussGiveGoodResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // DiscussGiveGood is also the success callback of joinCommunity,
                            // setQuestion and setArticle, so the view must know which action it
                            // started to read this result.
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论列表
    public void listReplyOfDiscuss(int discussId, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("discussId", discussId);
            params.put("pageNum", pageNum);
            // Paging values are sent unchecked, as in getAnswersOfQuestion.
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().listReplyOfDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListReplyOfDiscussResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(ListReplyOfDiscussResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Shares this callback with getCommentListOfAnswer, so replies from
                            // both requests arrive through listReplyOfDiscuss.
                            getView().listReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论文章
    public void addCommentOfArticle(int articleId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("articleId", articleId);
            // A null content is dropped by org.json, leaving a body with articleId alone.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().addCommentOfArticle(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Same ReplyOfDiscuss callback as the answer comment; nothing here
                            // refreshes the article's comment list.
                            getView().ReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论点赞
    public void addCommentGood(int commentId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // The body carries only commentId, with no option flag as the discussion like has;
            // what a repeated call does is decided by the server.
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().addCommentGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Comment likes report through discussReplyGiveGood, a callback no
                            // other method in this class uses.
                            getView().discussReplyGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 加入社区; the screen takes the result through DiscussGiveGood
    public void joinCommunity(int cId, int monthnum){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
            // monthnum is sent as a JSON number unchecked, so zero or negative values reach the
            // server as given.
            params.put("monthnum", monthnum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().joinCommunity(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            // The one place a false flag does not open login: the server's error
                            // text is shown as a toast and the user stays on the screen.
                            ToastUtils.showToast(response.getErrMsg());
                        }
                    }
                });
    }

    // 提问; the screen takes the result through DiscussGiveGood
    public void setQuestion(int cId, String title, String description){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
            // A null title or description is dropped from the body by org.json rather than sent as
            // a null value.
            params.put("title", title);
            params.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().setQuestion(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // A created question is reported through DiscussGiveGood, not through
                            // getAllQuestion; the question lists are not reloaded here.
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回答问题; the screen takes the result through ReplyOfDiscuss
    public void setAnswer(int questionId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            // A null content leaves only questionId in the body.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().setAnswer(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // A posted answer reports through ReplyOfDiscuss, like the two comment
                            // requests, and the answer list is not reloaded.
                            getView().ReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 发表文章: text (type 1, with images), voice (2) or video (3) bills whose files are uploaded already;
    // the screen takes the result through DiscussGiveGood
    public void setArticle(int cId, AddSpeakBean bean){
        getView().showProgress();
        // The files address is read once from a string resource through the Application, so every
        // image and voice link in this post shares the same prefix.
        String files = getApp().getString(R.string.files_url);
        JSONObject params = new JSONObject();
        try {
            params.put("cId", cId);
            // A null theme is dropped from the body by org.json.
            params.put("theme", bean.theme);
            JSONArray bills = new JSONArray();
            // bean.bills is iterated directly; a null list throws NullPointerException, which the
            // JSONException catch below does not handle, so nothing is posted.
            for (AddSpeakBean.BillItem item : bean.bills) {
                JSONObject bill = new JSONObject();
                bill.put("type", item.type);
                bill.put("title", item.title);
                // Every bill gets type, title and content; any of these that is a null reference
                // is left out of that bill.
                bill.put("content", item.content);
                // Uploaded files are known by their keys; the links get the files address the other uploads use.
                if (item.uplodlist != null) {
                    // Keys are joined with ';', each behind the prefix: with prefix P and keys k1,
                    // k2 the field becomes Pk1;Pk2. A non-null but empty list still writes an
                    // empty images field; a null list leaves it out.
                    StringBuilder images = new StringBuilder();
                    for (String key : item.uplodlist) {
                        // The separator goes before every key but the first, so the string has no
                        // leading or trailing ';'.
                        if (images.length() > 0) images.append(";");
                        images.append(files).append(key);
                    }
                    bill.put("images", images.toString());
                }
                // The voice link gets the same prefix and is written only when a voice file key is
                // present.
                if (item.voicefile != null) bill.put("voice", files + item.voicefile);
                // duration is written for every bill, including those with no voice file.
                bill.put("duration", item.duration);
                bills.put(bill);
            }
            // If any put above throws, the bills array is never attached and the post still goes
            // out without it.
            params.put("bills", bills);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The article is sent only once the body is complete, so files must already be uploaded
        // and their keys set in the bean.
        getAppComponent().getUserPersonalAPIService().setArticle(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success reports through DiscussGiveGood; the article list is not
                            // reloaded here.
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // The upload-token call posts no body and passes no login token, unlike every other
        // request in this class.
        getAppComponent().getUserPersonalAPIService().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiniuTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(QiniuTokenResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The token data is handed to QiniuToken; the uploads that use it, and
                            // the keys setArticle later turns into links, are handled outside this
                            // presenter.
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
