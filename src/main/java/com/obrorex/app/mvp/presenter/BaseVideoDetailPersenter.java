/*
 * Sends the video screens' requests to the user API service and routes each reply back to the
 * view. A method turns its arguments into a JSON body, posts it with the login token on the IO
 * scheduler, and the observer handles the outcome on the Android main thread. Every observer works
 * the same way: a true success flag hands the data to a matching view method, a false one sends
 * the view to login, and the final onCompleted or onError is passed on only while a view is
 * attached. Subclasses fix the view type and supply the filter object for listVideo; the class
 * declares no fields of its own.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoGiveGoodResponse;
import com.obrorex.app.bean.VideoReplyResponse;
import com.obrorex.app.mvp.view.EducateVideoDetailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The video screens' shared presenter: detail, video lists, comments, likes and the upload token.
 */
public abstract class BaseVideoDetailPersenter<V extends EducateVideoDetailView> extends BasePresenter<V> {
    /**
     * The app goes straight to BasePresenter; every request below reaches its API service through
     * the inherited getAppComponent().
     */
    public BaseVideoDetailPersenter(App app) {
        super(app);
    }

    //视频详情
    public void videoDetail(int videoId) {
        // showProgress runs before any attachment check, so callers must invoke this while a view
        // is attached; only the callbacks guard against a view that has gone.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        // A JSONException here is only logged; the request still goes out with whatever keys were
        // set before it.
        try {
            Data.put("videoId", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes a String body as UTF-8 when the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The token is read when the request is built; subscribeOn moves the network call onto the
        // IO scheduler and observeOn brings every callback below back to the main thread, where
        // the view may be touched.
        getAppComponent().getUserPersonalAPIService().videoDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoDetailResponse>() {
                    // Rx ends each request with one terminal event, so the view receives either
                    // this onCompleted or the onError below, never both.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged even when the screen has gone, but reaches the
                        // view only if one is still attached.
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(VideoDetailResponse response) {
                        // Any false success flag, whatever its cause, is handled as a lost login;
                        // the server's error text is not shown.
                        if (response.isSuccess()) {
                            getView().videoDetail(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //视频列表：请求参数由子类给出
    protected void listVideo(JSONObject Data) {
        // The caller's filter object is serialised as it stands at this moment, so keys added
        // afterwards do not reach the request; unlike videoDetail, no progress indicator is shown
        // here, leaving that to the subclass.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listVideo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListVideoResponse>() {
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
                    public void onNext(ListVideoResponse response) {
                        if (response.isSuccess()) {
                            // The list is handed over as received; merging it with earlier results
                            // is up to the view.
                            getView().listVideo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //视频评论列表
    public void listVideoReply(int videoId, int pageNum, int pageSize) {
        // pageNum and pageSize go to the server unchecked, so zero or negative values are sent as
        // given; this request shows no progress indicator.
        JSONObject Data = new JSONObject();
        try {
            Data.put("videoId", videoId);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listVideoReply(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListVideoReplyResponse>() {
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
                    public void onNext(ListVideoReplyResponse response) {
                        if (response.isSuccess()) {
                            // Comment pages arrive through ListVideoReply; nothing here keeps
                            // earlier pages, so appending them is the view's job.
                            getView().ListVideoReply(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //视频点赞
    public void videoGiveGood(int videoId, boolean option) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("videoId", videoId);
            // option is sent as a JSON boolean, and the view receives the server's
            // VideoGiveGoodResponse data rather than the value that was sent.
            Data.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().videoGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoGiveGoodResponse>() {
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
                    public void onNext(VideoGiveGoodResponse response) {
                        if (response.isSuccess()) {
                            getView().VideoGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //视频评论点赞
    public void videoReplyGiveGood(int replyId, boolean option) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // Keyed by replyId instead of videoId, with a plain BooleanResponse whose data goes to
            // videoReplyGiveGood.
            Data.put("replyId", replyId);
            Data.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().videoReplyGiveGood(App.getToken(), body)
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
                            getView().videoReplyGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //评论视频
    public void videoReply(int videoId, String content) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("videoId", videoId);
            // org.json removes a key whose value is null, so a null content sends a body carrying
            // videoId alone.
            Data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().videoReply(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoReplyResponse>() {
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
                    public void onNext(VideoReplyResponse response) {
                        if (response.isSuccess()) {
                            // The new reply goes to VideoReply; the comment list is not reloaded
                            // here, so the view must call listVideoReply again to show it in the
                            // list.
                            getView().VideoReply(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        getView().showProgress();
        // The upload-token call is the only one here with no login token and no body.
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
                            // The token data is handed to QiniuToken; the upload that uses it
                            // happens outside this presenter.
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
