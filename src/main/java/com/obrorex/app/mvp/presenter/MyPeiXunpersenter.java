/*
 * Loads pages of the user's MyclassList data for a MyPeiXunView. MyclassList shows progress, posts
 * pageNum and pageSize as JSON with App.getToken(), runs on the io scheduler and reports on the
 * main thread.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.MyclassListResponse;
import com.obrorex.app.mvp.view.MyPeiXunView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPeiXunpersenter extends BasePresenter<MyPeiXunView> {
    public MyPeiXunpersenter(App app) {
        super(app);
    }

    public void MyclassList(int pageNum,int pageSize){
        getView().showProgress();
        // For example pageNum 1 and pageSize 10 give {"pageNum":1,"pageSize":10}; a put that
        // throws is only logged and the request still goes out.
        JSONObject params=new JSONObject();

        try {
            params.put("pageNum",pageNum);
            params.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().MyclassList(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyclassListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error is logged and sends the view to login, the same as a response
                        // that is not a success.
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(MyclassListResponse response) {
                        // Success data goes to the view's MyclassList method, and onCompleted
                        // follows it.
                        if (response.isSuccess()){
                            getView().MyclassList(response.getData());

                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
