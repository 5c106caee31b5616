/*
 * Sends the article screen's requests through UserPersonalAPIService and passes each reply to an
 * ArticlesPeekView callback. Most methods build a JSON body from their arguments and send it with
 * App.getToken(). Each request runs on an IO thread and is observed on the main thread, and
 * onCompleted and onError reach the view only while it is attached. Failure handling differs:
 * goodList drops a failure and most others send the view to login. goodList and articleCircleList
 * skip showProgress, and the like and comment replies go to DiscussGiveGood and ReplyOfDiscuss.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.bean.peekArticleResponse;
import com.obrorex.app.mvp.view.ArticlesPeekView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the paid-article list and an article's detail, likes and comments.
 * A refused peekArticle (e.g. an article not paid for) reaches the view as showErro with the server's message.
 */
public class ArticlesPeekPersenter extends BasePresenter<ArticlesPeekView> {
    public ArticlesPeekPersenter(App app) {
        super(app);
    }

    //偷听文章列表
    public void articleList(int articleType, int pageNum, int pageSize) {
        // Progress is shown before the request; onCompleted or onError is forwarded when it ends.
        getView().showProgress();
        // Example: articleList(1, 0, 10) sends a body holding articleType 1, pageNum 0 and
        // pageSize 10.
        JSONObject Data = new JSONObject();
        try {
            Data.put("articleType", articleType);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text travels as an application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The token comes first and the body second, the same shape each body-based request here
        // uses.
        getAppComponent().getUserPersonalAPIService().articleList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<articleListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(articleListResponse response) {
                        // An unsuccessful list reply is taken as a login problem and sends the
                        // view to login.
                        if (response.isSuccess()) {
                            getView().articleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //查看文章
    public void peekArticle(int articleId, int chargeType) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("articleId", articleId);
            Data.put("chargeType", chargeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().peekArticle(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<peekArticleResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(peekArticleResponse response) {
                        if (response.isSuccess()) {
                            // Unlike most methods here, a failure does not send the view to login.
                            getView().peekArticle(response.getData());
                        } else {
                            getView().showErro(response.getErrMsg());
                        }
                    }
                });
    }

    //文章赞赏列表
    public void goodList(int articleId) {
        // Unlike the others, the article id is passed directly with the token rather than in a
        // JSON body, and no progress is shown.
        getAppComponent().getUserPersonalAPIService().goodList(App.getToken(), articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<goodListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(goodListResponse response) {
                        // With no else branch, an unsuccessful reply reaches no callback; only
                        // onCompleted is forwarded.
                        if (response.isSuccess()) {
                            getView().goodList(response.getData());
                        }
                    }
                });
    }

    //文章点赞(type:2 文章类型)
    public void articleGiveGood(int articleId) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // The article id is sent under the general key targetId, not articleId.
            Data.put("targetId", articleId);
            Data.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().articleGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            // The like result goes to DiscussGiveGood with the reply's data.
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //文章评论列表
    public void articleCircleList(int articleId) {
        // Comments load without showProgress; the body carries only the article id.
        JSONObject Data = new JSONObject();
        try {
            Data.put("articleId", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().articleCircleList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<articleCircleListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(articleCircleListResponse response) {
                        if (response.isSuccess()) {
                            getView().articleCircleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //评论文章(sourceUrl 以;分隔)
    public void articleAddComment(int articleId, String sourceUrl, String content) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("articleId", articleId);
            // Example: two uploads stored as a and b are sent as the single string "a;b".
            Data.put("sourceUrl", sourceUrl);
            Data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().articleAddComment(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            // A successful comment reply goes to ReplyOfDiscuss with the reply's
                            // data.
                            getView().ReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        getView().showProgress();
        // Needs no token or body; the Qiniu upload token comes back through QiniuToken.
        getAppComponent().getUserPersonalAPIService().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiniuTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(QiniuTokenResponse response) {
                        if (response.isSuccess()) {
                            getView().QiniuToken(response.getData());
                        } else {
                            // A failed token request sends the view to login, like most of the
                            // failures here.
                            getView().navToLogin();
                        }
                    }
                });
    }
}
