/*
 * Loads the video categories and the videos of one category for a VideoView, and asks whether the
 * user is a VIP. Each method shows progress, calls the user API service on an IO thread and
 * delivers to the view on the main thread. Success passes the response data to the matching view
 * method, any other response calls navToLogin, and a failure reaches onError. isVip and
 * collocationClassify send no JSON body; only listVideo posts one.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.mvp.view.VideoView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the video categories and the videos of the chosen category.
 */
public class VideoPersenter extends BasePresenter<VideoView> {
    public VideoPersenter(App app) {
        super(app);
    }

    //是否会员
    public void isVip() {
        getView().showProgress();
        // Only the token is sent, so the answer concerns whoever that token belongs to.
        getAppComponent().getUserPersonalAPIService().isVip(App.getToken())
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
                            getView().isVip(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //视频分类
    public void collocationClassify(int model) {
        getView().showProgress();
        // The model number goes straight into the service call, with no token and no JSON
        // wrapping, unlike the other two calls.
        getAppComponent().getUserPersonalAPIService().collocationClassify(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollocationClassifyResponse>() {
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
                    public void onNext(CollocationClassifyResponse response) {
                        // Even though this request carried no token, a false isSuccess still
                        // routes to login.
                        if (response.isSuccess()) {
                            getView().CollocationClassify(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //分类下的视频列表
    public void listVideo(int cmt, int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // listVideo(3, 2, 10) posts cmt 3, pageNum 2 and pageSize 10 in one JSON object;
            // nothing checks the paging numbers.
            Data.put("cmt", cmt);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp adds UTF-8 as the charset because the media type names none.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // VideoDetailPersenter hands the same kind of JSON to an inherited sender, while this
        // class posts it itself.
        getAppComponent().getUserPersonalAPIService().listVideo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListVideoResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are exclusive in RxJava 1, so the view sees only
                        // one of the two end signals per request.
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
                            getView().listVideo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
