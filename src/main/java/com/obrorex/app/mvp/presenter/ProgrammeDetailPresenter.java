/*
 * Loads one collocation plan by its id and sets or clears the user's like on it for a
 * ProgrammeDetailView. Both calls post a small JSON body with the stored token through the
 * personal API service, run on the io scheduler and handle the reply on the main thread. Success
 * delivers either the plan data or a bare like confirmation, and any other reply sends the view to
 * login.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.PlanDetailResponse;
import com.obrorex.app.mvp.view.ProgrammeDetailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for one collocation plan and its like button.
 */
public class ProgrammeDetailPresenter extends BasePresenter<ProgrammeDetailView> {
    public ProgrammeDetailPresenter(App app) {
        super(app);
    }

    //方案详情
    public void planDetail(int planId) {
        // The view must be attached, because showProgress goes through getView() without a check.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // For planId 12 the body is {"planId":12}.
            Data.put("planId", planId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().planDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlanDetailResponse>() {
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
                    public void onNext(PlanDetailResponse response) {
                        if (response.isSuccess()) {
                            // The plan data goes to PlanDetail; a non-success reply is read as a
                            // lost login.
                            getView().PlanDetail(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //方案点赞(option true 点赞, false 取消)
    public void planGiveGood(int planId, boolean option) {
        // Unlike planDetail, no progress is shown before this request, yet onCompleted still
        // reaches the view when it ends.
        JSONObject Data = new JSONObject();
        try {
            Data.put("planId", planId);
            // For planId 12 and option false the body is {"planId":12,"option":false}; true sets
            // the like and false clears it.
            Data.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().planGiveGood(App.getToken(), body)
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
                            // planGiveGood on the view takes no argument, so the server's data is
                            // not passed on; only success or a login redirect is signalled.
                            getView().planGiveGood();
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
