/*
 * Loads the two data sets of the activity page through UserPersonalAPIService and hands them to
 * ActivityListView. Each call shows progress, runs the request on an IO thread and delivers the
 * reply on the main thread. A successful reply goes to the matching view callback, and any
 * unsuccessful one sends the view to login. onCompleted and onError reach the view only while it
 * is attached.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.matchListResponse;
import com.obrorex.app.mvp.view.ActivityListView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the activity page: its banners and the match list.
 */
public class ActivityListPresenter extends BasePresenter<ActivityListView> {
    public ActivityListPresenter(App app) {
        super(app);
    }

    //活动页轮播图(type 2; 首页用 1)
    public void getBanners() {
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().getBanners(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerResponse>() {
                    @Override
                    public void onCompleted() {
                        // The attachment check keeps a late reply from calling a view that is no
                        // longer there.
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
                    public void onNext(BannerResponse response) {
                        if (response.isSuccess()) {
                            getView().getHomeBanner(response.getData());
                        } else {
                            // Any reply whose isSuccess is false is treated as a login problem,
                            // whatever its cause.
                            getView().navToLogin();
                        }
                    }
                });
    }

    //赛事列表
    public void matchList() {
        getView().showProgress();
        // The match list request takes no arguments and no token.
        getAppComponent().getUserPersonalAPIService().matchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<matchListResponse>() {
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
                    public void onNext(matchListResponse response) {
                        if (response.isSuccess()) {
                            // matchList receives the reply's data unchanged.
                            getView().matchList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
