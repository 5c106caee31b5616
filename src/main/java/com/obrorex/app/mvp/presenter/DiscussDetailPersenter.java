/*
 * Sends each discussion action to the user personal API service and passes the result to a
 * DiscussDetailView. The actions are fetching a discussion and its like info, toggling a like on
 * the discussion, a reply or a reply comment, paging and posting replies and comments, and
 * fetching an upload token. Every public method follows one path: call showProgress, build a JSON
 * body or pass ids directly, run the request on an io thread, and observe on the main thread. Data
 * from a successful response goes to a matching view method, and any unsuccessful response goes to
 * navToLogin. Completion and errors reach the view only while it is attached. The methods share
 * nothing beyond the inherited view, so they can be called in any order.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.DiscussDetailResponse;
import com.obrorex.app.bean.DiscussGiveGoodResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.DiscussReplyCommentGiveGoodResponse;
import com.obrorex.app.bean.DiscussReplyGiveGoodResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.ReplyCommentOfDiscussResponse;
import com.obrorex.app.bean.ReplyOfDiscussResponse;
import com.obrorex.app.mvp.view.DiscussDetailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a friend discussion, its replies and the comments under a reply.
 */
public class DiscussDetailPersenter extends BasePresenter<DiscussDetailView> {
    /**
     * Hands the App to BasePresenter, from which getView, isViewAttached and getAppComponent are
     * inherited. This class declares no fields, so each request's state lives only in its own
     * subscription.
     */
    public DiscussDetailPersenter(App app) {
        super(app);
    }

    //交友详情
    public void discussDetail(int discussId) {
        // Called without the isViewAttached check that the callbacks use, so a view must be
        // attached before any request method runs; the view next hears about this request in
        // onCompleted or onError.
        getView().showProgress();
        // A new JSONObject is built on every call, so two requests in flight never share a body.
        JSONObject Data = new JSONObject();
        try {
            // A put with a string key and an int value does not throw here; the catch only
            // satisfies the checked JSONException, and the request would still go out with
            // whatever keys were already set.
            Data.put("discussId", discussId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialises the object as the request body, e.g. discussId 12 gives {"discussId":12} sent
        // as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The session token from App is passed as a separate argument beside the body; subscribeOn
        // runs the call on an io thread and observeOn delivers every callback on the Android main
        // thread, so the view is touched only from that thread.
        getAppComponent().getUserPersonalAPIService().discussDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // The view may have been detached while the request was in flight, so the
                        // end of the stream is forwarded only when a view is still attached.
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed even when no view is left to report the error
                        // to.
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(DiscussDetailResponse response) {
                        // Any response whose isSuccess is false, whatever the cause, sends the
                        // user to login instead of showing an error; only successful data reaches
                        // the view.
                        if (response.isSuccess()) {
                            // Only the payload from getData is handed over, not the response
                            // wrapper.
                            getView().discussDetail(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //交友点赞信息
    public void discussGoodInfo(int discussId) {
        // Same flow and same one-key body as discussDetail; only the service call and the view
        // callback differ.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("discussId", discussId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().discussGoodInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussGoodInfoResponse>() {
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
                    public void onNext(DiscussGoodInfoResponse response) {
                        if (response.isSuccess()) {
                            getView().DiscussGoodInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //交友点赞(option true 点赞, false 取消)
    public void discussGiveGood(int discussId, boolean option) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("discussId", discussId);
            // Example body for liking discussion 12: {"discussId":12,"option":true}. A put with a
            // boolean value cannot fail here either.
            Data.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().discussGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussGiveGoodResponse>() {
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
                    public void onNext(DiscussGiveGoodResponse response) {
                        if (response.isSuccess()) {
                            // The view receives the server's result of the toggle; no count is
                            // changed locally here, so any updated like state comes from this
                            // data.
                            getView().DiscussGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //交友回复列表
    public void listReplyOfDiscuss(int discussId, int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("discussId", discussId);
            // pageNum and pageSize are sent as given, with no range check. For example, discussId
            // 12, page 1 and size 10 give {"discussId":12,"pageNum":1,"pageSize":10}.
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listReplyOfDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListReplyOfDiscussResponse>() {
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
                    public void onNext(ListReplyOfDiscussResponse response) {
                        if (response.isSuccess()) {
                            // Each page is handed over on its own; this presenter keeps no list,
                            // so any merging of pages happens outside it.
                            getView().listReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //回复交友(img 以;分隔)
    public void replyOfDiscuss(int discussId, String img, String content) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("discussId", discussId);
            // org.json's put with a null value removes the key, so a null img or content is left
            // out of the body rather than sent as null.
            Data.put("img", img);
            Data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().replyOfDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplyOfDiscussResponse>() {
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
                    public void onNext(ReplyOfDiscussResponse response) {
                        if (response.isSuccess()) {
                            // On success the view gets the new reply's data; this method does not
                            // call listReplyOfDiscuss itself, so the reply list is not reloaded
                            // here.
                            getView().ReplyOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //点赞交友回复
    public void discussReplyGiveGood(int drId, boolean option) {
        getView().showProgress();
        // Unlike the JSON-bodied calls, the reply id and the option go to the service as separate
        // arguments, and how they are placed in the request is set by the service definition.
        getAppComponent().getUserPersonalAPIService().discussReplyGiveGood(App.getToken(), drId, option)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussReplyGiveGoodResponse>() {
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
                    public void onNext(DiscussReplyGiveGoodResponse response) {
                        if (response.isSuccess()) {
                            getView().discussReplyGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //点赞交友回复下的评论
    public void discussReplyCommentGiveGood(int drrId, boolean option) {
        getView().showProgress();
        // Takes drrId, the id of a comment under a reply, where discussReplyGiveGood takes the
        // reply's drId; otherwise the two methods run the same way.
        getAppComponent().getUserPersonalAPIService().discussReplyCommentGiveGood(App.getToken(), drrId, option)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussReplyCommentGiveGoodResponse>() {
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
                    public void onNext(DiscussReplyCommentGiveGoodResponse response) {
                        if (response.isSuccess()) {
                            getView().DiscussReplyCommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //交友回复下的评论列表
    public void listDiscussReplyComment(int drId, int pageNum, int pageSize, String content) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("drId", drId);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
            // content is optional and is added only when non-null. For example, drId 5, page 1,
            // size 20 and null content give {"drId":5,"pageNum":1,"pageSize":20}.
            if (content != null) {
                Data.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listDiscussReplyComment(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListDiscussReplyCommentResponse>() {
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
                    public void onNext(ListDiscussReplyCommentResponse response) {
                        if (response.isSuccess()) {
                            // Comments arrive one page at a time, in the same way as
                            // listReplyOfDiscuss but keyed by a reply.
                            getView().ListDiscussReplyComment(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //评论交友回复
    public void replyCommentOfDiscuss(int drId, String img, String content) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("drId", drId);
            // Same body shape as replyOfDiscuss but keyed by drId instead of discussId; a null img
            // or content drops that key in the same way.
            Data.put("img", img);
            Data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().replyCommentOfDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplyCommentOfDiscussResponse>() {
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
                    public void onNext(ReplyCommentOfDiscussResponse response) {
                        if (response.isSuccess()) {
                            getView().ReplyCommentOfDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        getView().showProgress();
        // The only request here sent without App.getToken(); qiniuToken takes no arguments, so the
        // body-building steps are skipped.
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
                            // The token data goes straight to the view's QiniuToken; this
                            // presenter does not keep it.
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
