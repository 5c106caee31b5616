/*
 * Loads the chromatogram categories and the paged plan list for a CollocationSchemeView through
 * the user personal API service. Each method shows progress, runs its request on the io scheduler
 * and delivers the result on the Android main thread. A successful response's data goes to one
 * view method. A response whose isSuccess is false is dropped silently, so the view then only gets
 * onCompleted and there is no navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.mvp.view.CollocationSchemeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 色谱方案   色谱模板   自由搭配
public class CollocationSchemePersenter extends BasePresenter<CollocationSchemeView> {

    public CollocationSchemePersenter(App app) {
        super(app);
    }

    //色谱分类
    public void collocationClassify(int model) {
        getView().showProgress();
        // Same request as the one in ChromatographicPersenter, sent without a login token.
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
                    public void onNext(CollocationClassifyResponse collocationClassifyResponse) {
                        // With no else branch, a non-success response produces no view call of its
                        // own.
                        if (collocationClassifyResponse.isSuccess()) {
                            getView().CollocationClassify(collocationClassifyResponse.getData());
                        }
                    }
                });
    }

    //色谱方案下模式列表
    public void listPlan(int cmt,int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // cmt selects the category, and pageNum and pageSize pick the page; e.g. listPlan(1,
            // 0, 10) sends cmt 1, pageNum 0 and pageSize 10.
            Data.put("cmt",cmt);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The login token from App.getToken travels with the JSON body.
        getAppComponent().getUserPersonalAPIService().listPlan(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListPlanResponse>() {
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
                    public void onNext(ListPlanResponse listPlanResponse) {
                        if (listPlanResponse.isSuccess()) {
                            getView().ListPlan(listPlanResponse.getData());
                        }
                    }
                });
    }


}
