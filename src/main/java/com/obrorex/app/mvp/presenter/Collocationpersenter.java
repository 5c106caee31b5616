/*
 * Fills the CollocationView home screen with the banner list and the newest plans from the user
 * personal API service. getHomeInfo starts both requests back to back, and they run in parallel on
 * the io scheduler. They arrive on the main thread in no fixed order, and each sends a successful
 * payload to its own view method or else sends the view to login. Only getBanners shows progress,
 * yet both report onCompleted, so the view gets onCompleted twice per home load.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.NewestPlanResponse;
import com.obrorex.app.mvp.view.CollocationView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Collocationpersenter extends BasePresenter<CollocationView> {
    public Collocationpersenter(App app) {
        super(app);
    }

    //获取首页信息
    public void getHomeInfo() {
        // The two calls do not wait for each other, so either result may reach the view first.
        getBanners();
        // Requests page 0 with 6 entries for the home screen.
        newestPlan(0, 6);
    }

    //首页轮播图
    private void getBanners() {
        // The progress indicator for the whole home load is shown here, since newestPlan does not
        // show one.
        getView().showProgress();
        // The argument 1 is passed unchanged to getBanners, and no login token is sent.
        getAppComponent().getUserPersonalAPIService().getBanners(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerResponse>() {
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
                    public void onNext(BannerResponse homeBannerResponse) {
                        if (homeBannerResponse.isSuccess()) {
                            getView().getHomeBanner(homeBannerResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //最新发布的色谱
    public void newestPlan(int pageNum, int pageSize) {
        // When called directly, newestPlan shows no progress; its body holds pageNum and pageSize,
        // e.g. 0 and 6 from getHomeInfo.
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().newestPlan(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewestPlanResponse>() {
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
                    public void onNext(NewestPlanResponse newestPlanResponse) {
                        if (newestPlanResponse.isSuccess()) {
                            getView().getNewestPlanResponse(newestPlanResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });

    }


}
