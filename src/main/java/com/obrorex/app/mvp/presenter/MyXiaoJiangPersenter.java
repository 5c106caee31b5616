/*
 * Fetches the speaks the user joined, the list of speak types and an upload token, and publishes a
 * new speak, passing each result to a MyXiaoJiangView. Each call shows progress, sends its request
 * through the personal API service on the io scheduler and handles the reply on the main thread.
 * addSpeak turns an AddSpeakBean into a JSON body and rewrites each bill's uploaded file keys into
 * full addresses by prefixing them with the files_url string resource. A successful reply goes to
 * the matching view method, and any other reply goes to navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.AddSpeakBean;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.mvp.view.MyXiaoJiangView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the user's speaks: joined list, speak types and publishing a new speak.
 */
public class MyXiaoJiangPersenter extends BasePresenter<MyXiaoJiangView> {
    public MyXiaoJiangPersenter(App app) {
        super(app);
    }

    //我参加的小讲
    public void joinSpeakList(int pageNum, int pageSize) {
        // showProgress is reached through getView() without a check, so the view must be attached
        // when this is called.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // The page request carries the stored token and a body holding only pageNum and pageSize.
        getAppComponent().getUserPersonalAPIService().joinSpeakList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<joinSpeakListResponse>() {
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
                    public void onNext(joinSpeakListResponse response) {
                        // The page data goes straight to joinSpeakList; any other outcome is
                        // treated as a lost login.
                        if (response.isSuccess()) {
                            getView().joinSpeakList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //小讲分类
    public void speakType() {
        getView().showProgress();
        // The type list needs neither the user token nor a body.
        getAppComponent().getUserPersonalAPIService().speakType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpeakTypeResponse>() {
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
                    public void onNext(SpeakTypeResponse response) {
                        if (response.isSuccess()) {
                            getView().speakType(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //发布小讲(bills 的文件已上传, 见 uplodlist/voicefile)
    public void addSpeak(AddSpeakBean bean, int state, int typeId) {
        getView().showProgress();
        // files is read once from the string resources and used as the prefix for every uploaded
        // key below.
        String files = getApp().getString(R.string.files_url);
        JSONObject Data = new JSONObject();
        try {
            // theme and cost are taken from the bean as they are, while typeId and state come from
            // the method arguments, not the bean.
            Data.put("theme", bean.theme);
            Data.put("cost", bean.cost);
            Data.put("typeId", typeId);
            Data.put("state", state);
            JSONArray bills = new JSONArray();
            // bean.bills must not be null: the loop would throw a NullPointerException that this
            // catch does not handle, after progress is already shown. An empty list sends an empty
            // bills array.
            for (AddSpeakBean.BillItem item : bean.bills) {
                JSONObject bill = new JSONObject();
                bill.put("type", item.type);
                bill.put("title", item.title);
                bill.put("content", item.content);
                // Uploaded keys become URLs: images joined by ";", one voice/video file.
                if (item.uplodlist != null && item.uplodlist.size() > 0) {
                    // Example: with files as F and uplodlist [a, b], the first key adds Fa; the
                    // second finds a non-empty builder, so it adds ; and then Fb, giving Fa;Fb.
                    StringBuilder images = new StringBuilder();
                    for (String key : item.uplodlist) {
                        if (images.length() > 0) images.append(";");
                        images.append(files).append(key);
                    }
                    bill.put("images", images.toString());
                }
                // A bill with no voicefile gets no voice key; when one is present, it gets the
                // same files prefix as the images.
                if (item.voicefile != null) {
                    bill.put("voice", files + item.voicefile);
                }
                // duration is written for every bill, whether or not the bill has a voice file.
                bill.put("duration", item.duration);
                bills.put(bill);
            }
            Data.put("bills", bills);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().addSpeak(App.getToken(), body)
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
                            getView().addSpeak(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        getView().showProgress();
        // Same request as the token call in the other presenters: no user token and no body, with
        // the data delivered to QiniuToken.
        getAppComponent().getUserPersonalAPIService().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiniuTokenResponse>() {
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
                    public void onNext(QiniuTokenResponse response) {
                        if (response.isSuccess()) {
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
