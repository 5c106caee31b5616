/*
 * Runs the collocation search requests and a VIP check against the user API service and hands
 * results to the attached CoolocationSearchView. Each call runs on the IO scheduler and calls back
 * on the main thread. The three search methods share one body shape: keyword, pageNum, pageSize
 * and a type. Plan search takes the type from its caller, while video and discussion search fix it
 * at 6 and 5. Only isVip shows progress, reports errors to the view and sends a failed response to
 * navToLogin; the searches print errors and ignore responses that are not successful.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.bean.SearchVideoListResponse;
import com.obrorex.app.mvp.view.CoolocationSearchView;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoolocationSearchPersenter extends BasePresenter<CoolocationSearchView> {

    public CoolocationSearchPersenter(App app) {
        super(app);
    }



    /**
     * Asks whether the current token belongs to a VIP user. The Boolean data is passed to the view
     * as it is, without unboxing.
     */
    public void  isVip(){
        getView().showProgress();
        getAppComponent()
                .getUserPersonalAPIService()
                .isVip(App.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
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


    /**
     * Searches plans by keyword within a caller-chosen type. For example, keyword "red", type 1
     * and page 1 of 20 send those four values in one JSON body. No progress is shown first.
     */
    public void  searchListPlan(String keyword,int type,int pageNum, int pageSize){
        JSONObject obj = new JSONObject();
        try {
            obj.put("type",type);
            obj.put("pageNum",pageNum);
            obj.put("pageSize",pageSize);
            obj.put("keyword",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same application/json body form as the other presenters; the token travels as a separate
        // argument.
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent()
                .getUserPersonalAPIService()
                .searchListPlan(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchListPlanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    // Errors are printed but not forwarded. The view gets no onError and, because
                    // onError ends the stream, no onCompleted either.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(SearchListPlanResponse response) {
                        // Results reach the view only when the response succeeded and the view is
                        // still attached. A failed response produces no view call apart from
                        // onCompleted.
                        if (response.isSuccess()) {
                            if (isViewAttached())
                                getView().searchListPlan(response.getData());
                        }
                    }
                });


    }

    /**
     * Searches videos by keyword. The type is fixed at 6 in the body, and the result goes to
     * SearchVideoList.
     */
    public void  searchVideoListPlan(String keyword,int pageNum, int pageSize){
        JSONObject obj = new JSONObject();
        try {
            obj.put("type",6);
            obj.put("pageNum",pageNum);
            obj.put("pageSize",pageSize);
            obj.put("keyword",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent()
                .getUserPersonalAPIService()
                .searchVideoListPlan(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchVideoListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(SearchVideoListResponse response) {
                        if (response.isSuccess()) {
                            if (isViewAttached())
                                getView().SearchVideoList(response.getData());
                        }
                    }
                });


    }

    /**
     * Searches discussions by keyword with the type fixed at 5, delivering the result to
     * SearchListDiscuss. Error and failure handling match searchListPlan.
     */
    public void  searchDiscussListPlan(String keyword,int pageNum, int pageSize){
        JSONObject obj = new JSONObject();
        try {
            obj.put("type",5);
            obj.put("pageNum",pageNum);
            obj.put("pageSize",pageSize);
            obj.put("keyword",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent()
                .getUserPersonalAPIService()
                .searchDiscussListPlan(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchListDiscussResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(SearchListDiscussResponse response) {
                        if (response.isSuccess()) {
                            if (isViewAttached())
                                getView().SearchListDiscuss(response.getData());
                        }
                    }
                });


    }



}
