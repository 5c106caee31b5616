/*
 * Fetches pages of the user's posts through the mainPost and replyPost endpoints, which take the
 * same JSON fields and answer with the same MainPostResponse. Both run on the io scheduler, report
 * on the main thread and deliver their data to the single MainPost view callback, so the callback
 * itself gives no sign of which endpoint a page came from. Errors reach the view's onError rather
 * than navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.MainPostResponse;
import com.obrorex.app.mvp.view.MyLunTanView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests pages of posts from mainPost and replyPost, both with App.getToken() and the filter's
 * time range as type (0 all, 1 the last week, 2 month, 3 three months). No showProgress is called
 * before either request.
 */
public class MyLunTanPersenter extends BasePresenter<MyLunTanView> {
    public MyLunTanPersenter(App app) {
        super(app);
    }

    /**
     * For example type 1, pageNum 1 and pageSize 10 send {"type":1,"pageNum":1,"pageSize":10}; if
     * a put throws, the body is sent with the keys set so far.
     */
    public void mainPost(int type,int pageNum,int pageSize){
        JSONObject params=new JSONObject();

        try {
            params.put("type",type);
            params.put("pageNum",pageNum);
            params.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().mainPost(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainPostResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The stack trace is printed first, then the Throwable itself goes to the
                        // view's onError if the view is still attached.
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(MainPostResponse response) {
                        // Only a success response reaches MainPost; for any other the view gets
                        // just onCompleted, with no error or login redirect.
                        if (response.isSuccess()){
                            getView().MainPost(response.getData());
                        }
                    }
                });
    }

    /**
     * Identical to mainPost apart from the endpoint: same body, same response type and same
     * MainPost callback, so a view showing both lists must track which request it made last.
     */
    public void replyPost(int type,int pageNum,int pageSize){
        JSONObject params=new JSONObject();

        try {
            params.put("type",type);
            params.put("pageNum",pageNum);
            params.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().replyPost(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainPostResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(MainPostResponse response) {
                        if (response.isSuccess()){
                            getView().MainPost(response.getData());
                        }
                    }
                });
    }
}
