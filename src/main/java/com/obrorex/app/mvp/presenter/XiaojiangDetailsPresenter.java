/*
 * Drives the detail screen of a small talk and its bills: loading the talk, its bill list and one
 * bill, loading comments for either, posting comments, joining and gifting. Every public method
 * shows progress, builds a JSON body from its arguments and posts it with the app token on an IO
 * thread. The reply is handled on the main thread and dropped if the view has detached. What a
 * false isSuccess means differs per call: the two detail loads show the server's error text,
 * joining reports false, and every other call sends the user to login. The two comment loaders
 * share one private sender, so both answers reach the same circleList view method.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.billInfoResponse;
import com.obrorex.app.bean.billListResponse;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.bean.giveFirendsResponse;
import com.obrorex.app.bean.speakInfoResponse;
import com.obrorex.app.mvp.view.XiaojiangDetailsView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A small talk and its bills: details, comments, joining and gifting.
 */
public class XiaojiangDetailsPresenter extends BasePresenter<XiaojiangDetailsView> {
    public XiaojiangDetailsPresenter(App app) {
        super(app);
    }

    // 小讲详情; a refusal shows the server message and closes the screen
    public void speakInfoDetail(int sId){
        // Progress goes up before the body is built; onCompleted or onError ends it, and RxJava 1
        // delivers only one of the two.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // sId is the only key, so speakInfoDetail(12) posts sId 12.
            params.put("sId", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // subscribeOn runs the post on the IO scheduler and observeOn returns the callbacks to the
        // main thread, where the view may be touched.
        getAppComponent().getUserPersonalAPIService().speakInfoDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<speakInfoResponse>() {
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
                    public void onNext(speakInfoResponse response) {
                        // The reply can arrive after the screen has gone, so it is dropped when no
                        // view is attached.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().speakInfoDetail(response.getData());
                        } else {
                            // Unlike billList and the comment calls, this branch never calls
                            // navToLogin, so a refused talk does not end the session on the
                            // client.
                            getView().showErro(response.getErrMsg());
                        }
                    }
                });
    }

    // 讲单列表
    public void billList(int sId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // billList carries only sId and no paging keys.
            params.put("sId", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().billList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<billListResponse>() {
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
                    public void onNext(billListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().billList(response.getData());
                        } else {
                            // A false isSuccess is read as a lost session and sends the user to
                            // login with no message.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 讲单详情; a refusal shows the server message and closes the screen
    public void billInfo(int sId, int billId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
            // Both ids are sent, so billInfo(12, 3) posts sId 12 and billId 3; the talk id travels
            // with the bill id.
            params.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().billInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<billInfoResponse>() {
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
                    public void onNext(billInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().billInfo(response.getData());
                        } else {
                            getView().showErro(response.getErrMsg());
                        }
                    }
                });
    }

    // 小讲评论
    public void circleList(int sId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // The talk-level loader sends sId only; circleList(12) posts sId 12, and then the
            // shared sender takes over.
            params.put("sId", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        circleList(params);
    }

    // 讲单评论
    public void circleList(int sId, int billId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
            // The bill-level loader adds billId, so circleList(12, 3) posts sId 12 and billId 3.
            // The two requests differ only in whether billId is present.
            params.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        circleList(params);
    }

    /**
     * Shared sender for both comment loaders. It shows no progress itself, so callers show it
     * before calling, as both overloads do.
     */
    private void circleList(JSONObject params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().circleList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<circleListResponse>() {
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
                    public void onNext(circleListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Talk and bill comments both land in the one circleList view method,
                            // so the view has to remember which overload it called.
                            getView().circleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 参加小讲 (paid); a refusal counts as not joined
    public void joinSpeak(int sId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().joinSpeak(App.getToken(), body)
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
                        // On success the server's own boolean is forwarded, so a successful reply
                        // can still say false. A false isSuccess becomes Boolean.FALSE rather than
                        // a login redirect, so only a transport failure reaches onError.
                        if (response.isSuccess()) {
                            getView().joinSpeak(response.getData());
                        } else {
                            getView().joinSpeak(Boolean.FALSE);
                        }
                    }
                });
    }

    // 赠送好友
    public void giveFirends(int sId, int number){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
            // number is sent as given next to sId; giveFirends(12, 2) posts sId 12 and number 2,
            // and nothing checks that number is positive.
            params.put("number", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().giveFirends(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<giveFirendsResponse>() {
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
                    public void onNext(giveFirendsResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The reply data goes to the view's giveFirends; a false isSuccess
                            // sends the user to login instead.
                            getView().giveFirends(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论小讲
    public void addCommentXiaoJiang(int sId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
            // Android's JSONObject removes a key whose value is null, so a null content would post
            // sId alone.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The talk comment and the bill comment use different service methods but handle replies
        // the same way.
        getAppComponent().getUserPersonalAPIService().addCommentXiaoJiang(App.getToken(), body)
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
                            // Both comment posts report through addComment, so the callback alone
                            // does not tell the view which kind was added.
                            getView().addComment(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论讲单
    public void addCommentJiangDan(int sId, String content, int billId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("sId", sId);
            params.put("content", content);
            // The bill comment carries sId, content and billId. addCommentJiangDan(12, "ok", 3)
            // posts all three, and here billId is the last parameter rather than the second, as it
            // is in circleList(sId, billId).
            params.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().addCommentJiangDan(App.getToken(), body)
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
                            getView().addComment(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
