/*
 * Drives the personal screens of a PersonalView: the user's eligibility to apply, basic and
 * editable profile data, the list of majors, help text, feedback, profile saving, certification
 * requests and the upload token. Each method shows progress, sends one request through the
 * personal API service on the io scheduler and handles the reply on the main thread, and every
 * callback checks isViewAttached first. The three write calls send a JSON body built from their
 * arguments. A non-success reply routes to navToLogin, except in applySeniority, where the server
 * message goes to applyFauit.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.ApplyAbilityResponse;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.mvp.view.PersonalView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Profile, certification, feedback and help requests of the personal screens. Each request carries
 * the stored token where the server needs it; results arrive on the main thread.
 */
public class Personalpersenter extends BasePresenter<PersonalView> {
    /**
     * Passes the App to BasePresenter, which provides getView, getAppComponent and isViewAttached.
     */
    public Personalpersenter(App app) {
        super(app);
    }

    // 查询申请资格
    public void applyAbility(){
        // getView() is called without a check, so the view must be attached when any request
        // starts.
        getView().showProgress();
        // Only the stored token is passed; this endpoint takes no body.
        getAppComponent().getUserPersonalAPIService().applyAbility(App.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyAbilityResponse>() {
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
                    public void onNext(ApplyAbilityResponse response) {
                        // Dropping the reply for a detached view keeps it from calling into a
                        // screen that has gone.
                        if (!isViewAttached()) return;
                        // Any non-success reply, whatever its cause, is treated as a lost session.
                        if (response.isSuccess()) {
                            getView().ApplyAbility(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 个人基本信息
    public void basicInfo(){
        getView().showProgress();
        // basicInfo and showEditInfo send the same token-only request shape to different
        // endpoints: the first feeds basicInfo and the second feeds the edit form through
        // showEditInfo.
        getAppComponent().getUserPersonalAPIService().basicInfo(App.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<basicInfoResponse>() {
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
                    public void onNext(basicInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().basicInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 查询可编辑的个人资料
    public void showEditInfo(){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().showEditInfo(App.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<showEditInfoResponse>() {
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
                    public void onNext(showEditInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().showEditInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 问答专业列表
    public void qamajorList(){
        getView().showProgress();
        // The majors list is fetched without the user token.
        getAppComponent().getUserPersonalAPIService().qamajorList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<qaMajorListResponse>() {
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
                    public void onNext(qaMajorListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().qaMajorList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 帮助信息(type 1..3)
    public void helpMessage(int type){
        getView().showProgress();
        // type is passed to the service as a plain argument rather than a JSON body and needs no
        // token. Its range is not checked here, so any value reaches the server as given.
        getAppComponent().getUserPersonalAPIService().helpMessage(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<helpMessageResponse>() {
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
                    public void onNext(helpMessageResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().helpMessage(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 意见反馈; the screen takes the result through applySeniority
    public void feedback(String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // A null content is dropped by org.json, which leaves {} as the body.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().feedback(App.getToken(), body)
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
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success is reported through applySeniority, the same callback used
                            // by exit and by a certification request, so the screen must know
                            // which of these it sent.
                            getView().applySeniority(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 保存个人资料 (sent to editInfo); the screen takes the result through applySeniority
    public void exit(String nickname, String headImg, String title, String profile, float cost){
        // This saves the profile through the editInfo endpoint; any null string among the first
        // four fields is left out of the body.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("nickname", nickname);
            params.put("headImg", headImg);
            params.put("title", title);
            params.put("profile", profile);
            // Float.valueOf selects the Object overload of put, which rejects NaN and infinite
            // numbers with a JSONException. Because cost is put last, such a value only leaves
            // cost out, and the other four fields are still sent.
            params.put("cost", Float.valueOf(cost));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().editInfo(App.getToken(), body)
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
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().applySeniority(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 申请认证; a refusal hands the server message to applyFauit
    public void applySeniority(String name, String cardId, String phone, String email, String images, String majorIds, int type, String remark){
        getView().showProgress();
        // All eight fields go into one flat JSON object. images and majorIds are single strings,
        // so any list of them must already be joined by the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("cardId", cardId);
            params.put("phone", phone);
            params.put("email", email);
            params.put("images", images);
            params.put("majorIds", majorIds);
            params.put("type", type);
            params.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().applySeniority(App.getToken(), body)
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
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // An accepted application reaches applySeniority with the server's
                            // boolean data.
                            getView().applySeniority(response.getData());
                        } else {
                            // Here a refusal shows the server's error message through applyFauit
                            // instead of sending the user to login.
                            getView().applyFauit(response.getErrMsg());
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // The token call takes no user token, and its data goes to QiniuToken.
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
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(QiniuTokenResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
