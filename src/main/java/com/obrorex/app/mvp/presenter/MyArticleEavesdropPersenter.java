/*
 * Handles a user's own articles for a MyArticleEavesdropView: fetching an upload token,
 * publishing, editing, deleting, loading one article and listing pages of them. Each method
 * subscribes to a UserPersonalAPIService call on the io scheduler and handles the result on the
 * main thread, and all but getUploadToken send App.getToken() with the request. publishArticle,
 * editArticle and myArticleList first build a JSON request body from their arguments. Success data
 * goes to a matching view method, while a failure response or any error calls navToLogin, and
 * delete, publish and edit all report through the same PublishArticle callback.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.bean.myarticleInfoResponse;
import com.obrorex.app.mvp.view.MyArticleEavesdropView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyArticleEavesdropPersenter extends BasePresenter<MyArticleEavesdropView>{
    public MyArticleEavesdropPersenter(App app) {
        super(app);
    }

    /**
     * The token request carries no user token and no arguments; success data goes to QiniuToken.
     */
    public void getUploadToken(){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiniuTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the attachment check, so errors are
                        // logged even after the view has gone.
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(QiniuTokenResponse response) {
                        // QiniuToken is called only for a success response; otherwise navToLogin
                        // runs and no token reaches the view.
                        if (response.isSuccess()){
                            getView().QiniuToken(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    /**
     * Deletes by articleId with the current token. The result comes back through PublishArticle,
     * the callback publish and edit also use, so the view cannot tell from the callback alone
     * which of the three finished.
     */
    public void delArticle(int articleId){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().delArticle(App.getToken(),articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()){
                            getView().PublishArticle(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    /**
     * No showProgress is called here, yet onCompleted is still sent to the view. images holds the
     * uploaded pictures' URLs joined by ";". A null title, content or images is dropped from the
     * JSON body.
     */
    public void publishArticle(String title,String content,int articleType,int chargeType,String images){
        // With title "T", content "C", articleType 1, chargeType 0 and null images, the body
        // becomes {"title":"T","content":"C","articleType":1,"chargeType":0}.
        JSONObject params=new JSONObject();

        try {
            params.put("title",title);
            params.put("content",content);
            params.put("articleType",articleType);
            params.put("chargeType",chargeType);
            params.put("images",images);

        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with the keys already set.
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The token is sent as a separate argument alongside the body, not inside it.
        getAppComponent().getUserPersonalAPIService().publishArticle(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()){
                            // PublishArticle receives the response's data as the server returns
                            // it; navToLogin is taken only for a failure response or an error.
                            getView().PublishArticle(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }
    /**
     * Only title, content and images are sent, so articleType and chargeType cannot change here;
     * null images (none added) are left out. The result goes through PublishArticle.
     */
    public void editArticle(int articleId,String title,String content,String images){
        // articleId travels inside the JSON body here, while delArticle and articleInfo pass it as
        // a separate argument.
        JSONObject params=new JSONObject();

        try {
            params.put("articleId",articleId);
            params.put("title",title);
            params.put("content",content);
            params.put("images",images);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // OkHttp encodes the JSON as UTF-8 because the media type gives no charset.
        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().editArticle(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()){
                            // An edit success reaches the view through PublishArticle, the same
                            // callback a new article uses.
                            getView().PublishArticle(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }
    /**
     * Loads one article by id for the current token and passes its data to myarticleInfo; progress
     * is shown first, and onCompleted follows a successful load.
     */
    public void articleInfo(int articleId){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().myarticleInfo(App.getToken(),articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<myarticleInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(myarticleInfoResponse response) {
                        if (response.isSuccess()){
                            getView().myarticleInfo(response.getData());
                        }else {
                            // A response that is not a success is handled like an error and sends
                            // the view to login.
                            getView().navToLogin();
                        }
                    }
                });
    }

    /**
     * Pages the user's articles filtered by articleType, and unlike articleInfo it calls no
     * showProgress. For example articleType 2, pageNum 1 and pageSize 20 send
     * {"articleType":2,"pageNum":1,"pageSize":20}.
     */
    public void myArticleList(int articleType,int pageNum,int pageSize){
        JSONObject params=new JSONObject();

        try {
            params.put("articleType",articleType);
            params.put("pageNum",pageNum);
            params.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Each call asks for one page and no paging state is kept here, so the caller must advance
        // pageNum itself.
        getAppComponent().getUserPersonalAPIService().myArticleList(App.getToken(),bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<myAnswerListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().navToLogin();
                    }

                    @Override
                    public void onNext(myAnswerListResponse response) {
                        if (response.isSuccess()){
                            getView().myArticleList(response.getData());
                        }else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
