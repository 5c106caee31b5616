/*
 * Sends discussion-list, new-post and upload-token requests on behalf of an attached DiscussView
 * and routes each reply back to it. Each public method follows the same path. It shows progress,
 * builds a JSON body from its arguments (the token request has none) and calls the user-personal
 * API service from the app component with App.getToken(). The call runs on the IO scheduler and
 * its results come back on the Android main thread. Replies reach the view only while it is still
 * attached, and a reply whose isSuccess() is false sends the view to login instead of delivering
 * data.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.SaveDiscussResponse;
import com.obrorex.app.mvp.view.DiscussView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Friend discussions: the list and posting a new one.
 */
public class DiscussPersenter extends BasePresenter<DiscussView> {
    public DiscussPersenter(App app) {
        super(app);
    }

    // 交友列表 (a null keyword is left out of the body)
    public void listDiscuss(String keyword, int pageNum, int pageSize){
        // Called through getView() without the isViewAttached check the callbacks use, so a view
        // must be attached when this method is called.
        getView().showProgress();
        JSONObject params = new JSONObject();
        // If a put ever failed, the exception is only printed, and the body is still sent with the
        // keys put so far.
        try {
            params.put("keyword", keyword);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type names no charset, so okhttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().listDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListDiscussResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed even when the view has detached, so a late
                        // failure is only logged.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(ListDiscussResponse response) {
                        // The reply can arrive after the view has detached, so nothing is
                        // delivered then.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().ListDiscuss(response.getData());
                        } else {
                            // Any in-band failure, whatever the server's reason, is handled as a
                            // need to log in again.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 发帖 (img: uploaded links joined by ";")
    public void saveDiscuss(String title, String content, String img){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("title", title);
            params.put("content", content);
            // JSONObject.put removes the key when given a null value, so a post without pictures
            // carries only title and content.
            params.put("img", img);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().saveDiscuss(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDiscussResponse>() {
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
                    public void onNext(SaveDiscussResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().SaveDiscuss(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // Unlike the other two requests, this one sends neither a body nor App.getToken().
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
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
