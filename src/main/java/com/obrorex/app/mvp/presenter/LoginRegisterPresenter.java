/*
 * Sends the login, registration, verification-code, help-text and wx login requests for a
 * LoginRegisterView and routes each answer back to it. Every public method calls
 * getView().showProgress() at once, so a view must already be set. Each method then subscribes to
 * a UserPersonalAPIService call that runs on the io scheduler and reports on the Android main
 * thread. phone, register and wxCode save response.getObj() as the token in preferences before
 * calling wXloginSuccess, and getCode keeps the returned data in the code field. A failure
 * response shows its errMsg through loginFail, and any error shows the generic check_acount_pwd
 * text.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.WxCodeResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.mvp.view.LoginRegisterView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {
    /**
     * Data from the last successful getCode response; null until one arrives, and replaced by each
     * later one.
     */
    private String code;

    public LoginRegisterPresenter(App app) {
        super(app);
    }

    /**
     * Logs in with a phone number and verification code. On success the token is written to
     * preferences before wXloginSuccess runs, so anything the view does in that callback already
     * finds it stored.
     */
    public void phone(String phone,String vcode) {
        getView().showProgress();
        // subscribeOn moves the network call off the caller's thread onto the io scheduler, and
        // observeOn brings the callbacks back to the main thread, so the view methods below run
        // there.
        getAppComponent().getUserPersonalAPIService().phone(phone,vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxCodeResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is shown as the same check_acount_pwd text; the Throwable
                        // itself is neither passed on nor logged.
                        if (isViewAttached()) getView().loginFail(getApp().getResources().getString(R.string.check_acount_pwd));
                    }

                    @Override
                    public void onNext(WxCodeResponse response) {
                        if (response.isSuccess()) {
                            getAppComponent().getPreferences().setToken(response.getObj());
                            getView().wXloginSuccess();
                        }else {
                            getView().loginFail(response.getErrMsg());
                        }
                    }
                });

    }
    /**
     * Registers with a phone number and code and, on success, logs straight in: the response's
     * getObj() is saved as the token and the view gets the same wXloginSuccess callback as phone.
     */
    public void register(String phone,String vcode) {
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().register(phone,vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxCodeResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getView().loginFail(getApp().getResources().getString(R.string.check_acount_pwd));
                    }

                    @Override
                    public void onNext(WxCodeResponse response) {
                        if (response.isSuccess()) {

                                getAppComponent().getPreferences().setToken(response.getObj());
                                getView().wXloginSuccess();

                        }else {
                            getView().loginFail(response.getErrMsg());
                        }
                    }
                });

    }
    /**
     * On error loginFail gets the generic R.string.check_acount_pwd text, and onCompleted does not follow an error.
     */
    public void getCode(String phone) {
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxCodeResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getView().loginFail(getApp().getResources().getString(R.string.check_acount_pwd));
                    }

                    @Override
                    public void onNext(WxCodeResponse response) {
                        if (response.isSuccess()) {
                            // The returned data is stored in code, and getVcode receives a fixed
                            // success message rather than anything from the response.
                            code=response.getData();
                            getView().getVcode("获取验证码成功");

                        }else {
                            getView().loginFail(response.getErrMsg());
                        }
                    }
                });

    }
    /**
     * Loads help text for the given type. A response that is not a success reuses loginFail to
     * show its message, and errors show the generic R.string.check_acount_pwd text the same way.
     */
    public void helpMessage(int type) {
        getView().showProgress();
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
                        if (isViewAttached()) getView().loginFail(getApp().getResources().getString(R.string.check_acount_pwd));
                    }

                    @Override
                    public void onNext(helpMessageResponse response) {
                        if (response.isSuccess()) {
                            getView().helpMessage(response.getData());


                        }else {
                            getView().loginFail(response.getErrMsg());
                        }
                    }
                });

    }
    /**
     * Logs in with wx account details packed into one JSON object; for example openid "o1",
     * nickname "a", headImg "h.png" and sex "1" give
     * {"openid":"o1","nickname":"a","headImg":"h.png","sex":"1"}.
     */
    public void wxCode(String openid,String nickname,String headImg,String sex) {
        getView().showProgress();
        JSONObject params=new JSONObject();

        try {
            params.put("openid",openid);
            params.put("nickname",nickname);
            params.put("headImg",headImg);
            params.put("sex",sex);

        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the request still goes out with the
            // keys set up to that point.
            e.printStackTrace();
        }

        // With no charset in the media type, OkHttp encodes the JSON text as UTF-8.
        RequestBody bodyRB = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().wxCode(bodyRB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxCodeResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getView().loginFail(getApp().getResources().getString(R.string.check_acount_pwd));
                    }

                    @Override
                    public void onNext(WxCodeResponse response) {
                        if (response.isSuccess()) {
                            // Same token handling as phone: the token is saved before the view is
                            // told of success.
                            getAppComponent().getPreferences().setToken(response.getObj());
                            getView().wXloginSuccess();
                        }
                    }
                });

    }

}
