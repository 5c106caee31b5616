/*
 * Loads two community lists for a ShequView: all communities of one type, and the ones the user
 * joined. Both methods show progress and send the paging values, plus type for the full list, as a
 * JSON body with App.getToken(). The request runs on the Rx io scheduler and the callbacks on the
 * main thread. A successful reply goes to GetCommunityList or MyCommunity and any other reply to
 * navToLogin. The stream ends with onCompleted or onError while a view is attached.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.GetCommunityListResponse;
import com.obrorex.app.bean.MyCommunityResponse;
import com.obrorex.app.mvp.view.ShequView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the community lists (all communities by type, and the user's own).
 */
public class Shequpersenter extends BasePresenter<ShequView> {
    /**
     * Passes the App up to BasePresenter; the two requests share no state here.
     */
    public Shequpersenter(App app) {
        super(app);
    }

    //社区列表
    public void getCommunityList(int type, int pageNum, int pageSize) {
        // Progress is shown on the caller's thread before the body is built, so the view is
        // loading until onCompleted or onError.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("type", type);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds type, pageNum and pageSize. For example, type 2, page 1 and size 10 sends
        // those three numbers as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().getCommunityList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCommunityListResponse>() {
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
                    public void onNext(GetCommunityListResponse response) {
                        // A successful page is forwarded as received. An unsuccessful reply for
                        // any reason is handled as needing a new login.
                        if (response.isSuccess()) {
                            getView().GetCommunityList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //我加入的社区
    public void myCommunityList(int pageNum, int pageSize) {
        // No type key is sent. The joined list is chosen by calling myCommunityList on the service
        // with the token, so only paging goes into the body.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().myCommunityList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCommunityResponse>() {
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
                    public void onNext(MyCommunityResponse response) {
                        // Same success and failure split as getCommunityList, but the data goes to
                        // MyCommunity.
                        if (response.isSuccess()) {
                            getView().MyCommunity(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
