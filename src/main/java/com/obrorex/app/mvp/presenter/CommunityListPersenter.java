/*
 * Asks the user API service for the community categories and passes them to the attached
 * CommunityListView. The request runs on the IO scheduler and calls back on the main thread.
 * Completion and errors reach the view only while it is attached, and a response that is not
 * successful leads to navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.mvp.view.CommunityListView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityListPersenter extends BasePresenter<CommunityListView> {

	
	public CommunityListPersenter(App app) {
        super(app);
	}

	//获取社区分类
	public void getTypeOfCommunity(){
		// Progress is shown before the request starts. No login token is passed here, unlike most
		// other calls in these presenters.
		getView().showProgress();
		getAppComponent()
        .getUserPersonalAPIService()
        .getTypeOfCommunity()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TypeOfCommunityResponse>() {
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
            public void onNext(TypeOfCommunityResponse response) {
                if (response.isSuccess()) {
                    getView().getTypeOfCommunityResponse(response.getData());
                } else {
                    getView().navToLogin();
                }
            }
        });

	}

}
