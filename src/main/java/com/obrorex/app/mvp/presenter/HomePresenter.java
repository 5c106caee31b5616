/*
 * Loads the home screen's content from the personal API service and pushes each piece to a
 * HomeView: paged headlines and latest questions, the banner list, speak and community categories,
 * and hot communities. The six methods share one shape and keep no state in the presenter, so they
 * can run side by side. Each calls showProgress, subscribes on the IO scheduler, observes on the
 * main thread, and reports the end through onCompleted or onError. Each answer whose isSuccess is
 * false sends the view to navToLogin, so any unsuccessful answer, for whatever reason, leads to
 * the same login screen.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.mvp.view.HomeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the headlines list and the home page's banner, speak types and community types.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Passes the App to the base class, whose getView, isViewAttached and getAppComponent the
     * requests here rely on.
     */
    public HomePresenter(App app) {
        super(app);
    }

    //头条列表
    public void headlinesList(int pageNum, int pageSize) {
        // This is called first, so progress shows even if building the body fails. Several of
        // these methods called together each call showProgress, and each later reports its own
        // onCompleted or onError.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        // Only building the JSON is guarded; a JSONException is printed and the request continues
        // with the keys already set.
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pageNum 1 and pageSize 10 produce a JSON object with exactly those two keys, sent as
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The token is passed beside the body, not inside it. The IO scheduler runs the call and
        // the main thread receives the results.
        getAppComponent().getUserPersonalAPIService().headlinesList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<headlinesListResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are each checked against isViewAttached, so a
                        // screen closed mid-request gets neither.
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
                    public void onNext(headlinesListResponse response) {
                        // Data reaches the view only on success; otherwise navToLogin runs in
                        // place of any data.
                        if (response.isSuccess()) {
                            getView().headlinesList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //首页轮播图
    public void getBanners() {
        getView().showProgress();
        // The argument 1 is fixed for every call. No token is passed and there is no request body.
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
                    public void onNext(BannerResponse response) {
                        if (response.isSuccess()) {
                            // The banner data goes to getHomeBanner exactly as the response
                            // carries it.
                            getView().getHomeBanner(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //小讲分类
    public void speakType() {
        getView().showProgress();
        // No token or body is sent; the categories come back through getSpeakType.
        getAppComponent().getUserPersonalAPIService().speakType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpeakTypeResponse>() {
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
                    public void onNext(SpeakTypeResponse response) {
                        if (response.isSuccess()) {
                            getView().getSpeakType(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //社区分类
    public void getTypeOfCommunity() {
        getView().showProgress();
        // Same tokenless, bodyless shape as speakType; the data goes to
        // getTypeOfCommunityResponse.
        getAppComponent().getUserPersonalAPIService().getTypeOfCommunity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TypeOfCommunityResponse>() {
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
                    public void onNext(TypeOfCommunityResponse response) {
                        if (response.isSuccess()) {
                            getView().getTypeOfCommunityResponse(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //热门社群
    public void hotCommunity() {
        getView().showProgress();
        // Unlike the category calls, this one sends the login token, but it still has no body.
        getAppComponent().getUserPersonalAPIService().hotCommunity(App.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotCommunityResponse>() {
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
                    public void onNext(HotCommunityResponse response) {
                        if (response.isSuccess()) {
                            getView().getHotCommunity(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //最新问答
    public void newQuestionList(int pageNum, int pageSize) {
        // Builds the same pageNum and pageSize body as headlinesList but targets newQuestionList;
        // results arrive through NewQuestionList.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().newQuestionList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewQuestionListResponse>() {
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
                    public void onNext(NewQuestionListResponse response) {
                        // Nothing here keeps earlier pages. Each call hands over only what that
                        // one page returned.
                        if (response.isSuccess()) {
                            getView().NewQuestionList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
