/*
 * Loads the hot small talks and a paged list of talks of one type for a XiaojiangView. Both
 * methods show progress, post a JSON body with the app token on an IO thread and deliver on the
 * main thread, ignoring replies once the view has detached. A successful reply goes to getHotSpeak
 * or getSpeakList, any other reply to navToLogin, and a failure to onError, after which
 * onCompleted is not delivered.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.mvp.view.XiaojiangView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Small talks: the hot ones and the list of one type.
 */
public class Xiaojiangpersenter extends BasePresenter<XiaojiangView> {
    public Xiaojiangpersenter(App app) {
        super(app);
    }

    // 热门小讲
    public void hotSpeak(int type){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // hotSpeak sends only type, with no paging; hotSpeak(1) posts type 1.
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().hotSpeak(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotSpeakResponse>() {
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
                    public void onNext(HotSpeakResponse response) {
                        // The view may be gone by the time the reply reaches the main thread, so
                        // the reply is dropped then.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().getHotSpeak(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 小讲列表
    public void speakList(int type, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("pageNum", pageNum);
            // speakList(2, 1, 10) posts type 2, pageNum 1 and pageSize 10, with the paging numbers
            // sent unchecked.
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().speakList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<speakListResponse>() {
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
                    public void onNext(speakListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The view callback names differ from the presenter's: speakList
                            // results arrive at getSpeakList, hotSpeak results at getHotSpeak.
                            getView().getSpeakList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
