/*
 * Sends forum requests to the personal API service and hands each answer to a ForumListView: a
 * paged thread list, a new thread post, and an upload token. Every method follows one path. It
 * calls showProgress on the view, builds a JSON body where the call needs one, runs the call on
 * the IO scheduler, and delivers the callbacks on the Android main thread. A response whose
 * isSuccess is false sends the view to navToLogin instead of passing data on, while a transport
 * failure goes to onError. The list and post calls pass App.getToken beside the body.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.forumListResponse;
import com.obrorex.app.mvp.view.ForumListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the colour forum list and for posting a new forum thread.
 */
public class ForumListPersenter extends BasePresenter<ForumListView> {
    /**
     * Passes the App to the base class, whose getView, isViewAttached and getAppComponent every
     * request below relies on.
     */
    public ForumListPersenter(App app) {
        super(app);
    }

    //论坛列表
    public void forumList(int pageNum, int pageSize) {
        // Progress is shown before the body is built; the end of the request is reported later
        // through onCompleted or onError, not here.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        // A JSONException from put is only printed; the request is still sent with whatever keys
        // were set before it.
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For pageNum 2 and pageSize 20 this is a JSON object holding exactly those two numbers,
        // sent with the application/json type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The token travels as a separate argument, not in the body. subscribeOn moves the network
        // call off the caller's thread, and observeOn brings every callback back to the main
        // thread so the view can be touched.
        getAppComponent().getUserPersonalAPIService().forumList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<forumListResponse>() {
                    @Override
                    public void onCompleted() {
                        // The attachment check keeps a completion from reaching a view that has
                        // already gone away.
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
                    public void onNext(forumListResponse response) {
                        // onNext runs before onCompleted. Any answer without success, whatever its
                        // cause, leads to the login screen rather than to an error message.
                        if (response.isSuccess()) {
                            getView().forumList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //发布论坛帖子(images 以;分隔)
    public void releaseFornum(String title, String content, String images) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        // The three fields go out as given. images stays one string, so two files travel as a
        // single value such as a.jpg;b.jpg rather than as a JSON array.
        try {
            Data.put("title", title);
            Data.put("content", content);
            Data.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().releaseFornum(App.getToken(), body)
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
                            // The view receives the boolean data from the server, not just the
                            // isSuccess flag.
                            getView().SaveDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        getView().showProgress();
        // This call takes neither the login token nor a body; its result is delivered through
        // QiniuToken.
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
                            getView().navToLogin();
                        }
                    }
                });
    }
}
