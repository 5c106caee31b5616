package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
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
 * Presenter for the headlines list.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(App app) {
        super(app);
    }

    //头条列表
    public void headlinesList(int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().headlinesList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<headlinesListResponse>() {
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
                    public void onNext(headlinesListResponse response) {
                        if (response.isSuccess()) {
                            getView().headlinesList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
