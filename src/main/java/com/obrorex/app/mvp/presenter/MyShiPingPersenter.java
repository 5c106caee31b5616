/*
 * Loads the signed-in user's video lists and collocation plans page by page, publishes a video
 * record and fetches an upload token, reporting each result to a MyShiPingView. Every request
 * follows one path: show progress, build a JSON body from the arguments, call the personal API
 * service with the stored token on the io scheduler, then handle the reply on the Android main
 * thread. A successful reply passes its data to one view method, and any other reply sends the
 * view to login. Errors and completion reach the view only while it is still attached.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.mvp.view.MyShiPingView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * My videos and collocations, and publishing a video.
 */
public class MyShiPingPersenter extends BasePresenter<MyShiPingView> {
    /**
     * The App instance goes to BasePresenter, which provides the getView, getAppComponent and
     * isViewAttached calls used below.
     */
    public MyShiPingPersenter(App app) {
        super(app);
    }

    // 我的视频
    public void myVideo(int classify, int type, int pageNum, int pageSize){
        // getView() is called here without an isViewAttached check, so a view must be attached
        // when a request starts.
        getView().showProgress();
        JSONObject params = new JSONObject();
        // Putting an int under a literal name cannot fail in org.json, so the catch only logs; if
        // a put did throw, the later keys would be missing but the body would still be sent.
        try {
            params.put("classify", classify);
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For classify 1, type 2, pageNum 1 and pageSize 10 the body text is
        // {"classify":1,"type":2,"pageNum":1,"pageSize":10}, sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings every callback back to it, so the view
        // methods below may touch the UI.
        getAppComponent().getUserPersonalAPIService().myVideo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyListVideoResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    // In RxJava 1, onError and onCompleted exclude each other, so after a failure
                    // the view gets onError and never onCompleted; whichever arrives marks the end
                    // of the request.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(MyListVideoResponse response) {
                        // The reply can arrive after the screen has gone, so nothing is delivered
                        // to a detached view.
                        if (!isViewAttached()) return;
                        // Every non-success reply is treated as a lost session and routed to
                        // navToLogin; the server's message is not passed on.
                        if (response.isSuccess()) {
                            getView().listVideo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的搭配
    public void myCollocation(int type, int pageNum, int pageSize){
        // Same flow as myVideo but without a classify key, so the body holds only type, pageNum
        // and pageSize.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().myCollocation(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyListPlanResponse>() {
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
                    public void onNext(MyListPlanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().ListPlan(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的搭配视频
    public void myCollocationVideo(int type, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // This calls a different endpoint from myVideo but expects the same MyListVideoResponse
        // and also delivers to listVideo, so a screen that uses both must know which one it last
        // called.
        getAppComponent().getUserPersonalAPIService().myCollocationVideo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyListVideoResponse>() {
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
                    public void onNext(MyListVideoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().listVideo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 发布视频
    public void uploadVideo(String title, String content, String img, String url){
        // No file is uploaded here. img and url are sent exactly as given, and a null one is left
        // out of the body, because org.json removes a key that is put with a null value.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("title", title);
            params.put("content", content);
            params.put("img", img);
            params.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().uploadVideo(App.getToken(), body)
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
                            getView().uploadVideo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // The token request carries neither the user token nor a body, unlike the calls above.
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
                            // The token goes to QiniuToken; a non-success reply still routes to
                            // login, as in every other call.
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
