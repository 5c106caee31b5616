/*
 * Reads the VIP flag for a video detail screen and shapes the category video-list request that the
 * inherited listVideo(JSONObject) sends. isVip posts only the token, passes the server's boolean
 * to the view on success and sends the user to login otherwise, with failures going to onError.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.mvp.view.VideoDetailView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a collocation video: detail, related videos of a category, comments, likes and the VIP flag.
 */
public class VideoDetailPersenter extends BaseVideoDetailPersenter<VideoDetailView> {
    public VideoDetailPersenter(App app) {
        super(app);
    }

    //是否会员
    public void isVip() {
        // Progress is shown first; onCompleted or onError on the view closes the call, never both.
        getView().showProgress();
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

    //分类下的视频列表
    public void listVideo(int cmt, int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // listVideo(7, 1, 20) builds the keys cmt 7, pageNum 1 and pageSize 20, all sent
            // unchecked.
            Data.put("cmt", cmt);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sending is left to the base class's listVideo(JSONObject), so this overload only builds
        // the body and shows progress.
        listVideo(Data);
    }
}
