/*
 * Loads pages of the current user's buy list for a MyEavesdropListView. buyList posts classify,
 * type, pageNum and pageSize as JSON together with App.getToken(), runs the call on the io
 * scheduler and hands the page to BuyList on the main thread.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BuyListResponse;
import com.obrorex.app.mvp.view.MyEavesdropListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEavesdropListPersenter extends BasePresenter<MyEavesdropListView> {
    public MyEavesdropListPersenter(App app) {
        super(app);
    }

    public void buyList(int classify, int type, int pageNum, int pageSize){
        // For example classify 1, type 0, pageNum 1 and pageSize 10 give
        // {"classify":1,"type":0,"pageNum":1,"pageSize":10}; a failed put is only logged.
        JSONObject params=new JSONObject();

        try {
            params.put("classify",classify);
            params.put("type",type);
            params.put("pageNum",pageNum);
            params.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Sent without showProgress, so any loading indicator is left to the caller.
        getAppComponent().getUserPersonalAPIService().buyList(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error passes the Throwable to the view's onError, while a response
                        // that is not a success calls navToLogin instead.
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BuyListResponse response) {
                        if (response.isSuccess()){
                            getView().BuyList(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
