/*
 * Drives the expert screens of a FindExpertView. It loads majors, recommended, popular and
 * per-major expert lists, expert details, cases, questions and their answers, and it sends follow,
 * paid-listen, consult and upload-token requests. Every method shows progress first, then posts a
 * JSON body built from its arguments together with App.getToken(); majorList and getUploadToken
 * send neither. Each call is subscribed on the IO scheduler and observed on the Android main
 * thread, and its callbacks touch the view only while it is attached. A non-success reply sends
 * the view to login, except in stealByOne and consult, which pass the server message on with a
 * null or false result.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.mvp.view.FindExpertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Experts: majors, expert lists and details, cases, following, paid listening and consulting.
 */
public class FindExpertPersenter extends BasePresenter<FindExpertView> {
    public FindExpertPersenter(App app) {
        super(app);
    }

    // 专业列表
    public void majorList(){
        // showProgress goes through getView() unchecked, so every method here requires an attached
        // view at call time.
        getView().showProgress();
        // This request passes neither App.getToken() nor a body.
        getAppComponent().getUserPersonalAPIService().majorList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<majorListResponse>() {
                    // The Rx contract ends a stream with at most one of onCompleted or onError, so
                    // the view is told once that the request is over, or not at all if it has
                    // detached.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is printed before the attach check, so a failure after the
                        // view has gone is still logged.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(majorListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().majorList(response.getData());
                        } else {
                            // Any reply with isSuccess() false, whatever the server's reason, is
                            // handled as an expired login here and in most methods below.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 推荐专家
    public void topExpert(int pageNum, int pageSize){
        getView().showProgress();
        // The paging values pass through unchanged: for example, topExpert(1, 10) posts a body
        // with pageNum 1 and pageSize 10, encoded as UTF-8 because the media type gives no
        // charset.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            // A failed put is only printed, so the request still goes out with whatever keys were
            // already set.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // topExpert and hotExpert send the same body and read the same ExpertResponse; only the
        // endpoint and the view callback differ, which is how the view tells the two lists apart.
        getAppComponent().getUserPersonalAPIService().topExpert(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertResponse>() {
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
                    public void onNext(ExpertResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().topExpert(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 热门专家
    public void hotExpert(int pageNum, int pageSize){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Same body shape as topExpert, but posted to the popular-expert endpoint.
        getAppComponent().getUserPersonalAPIService().hotExpert(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertResponse>() {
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
                    public void onNext(ExpertResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The data goes to hotExpert rather than topExpert, even though the
                            // response type is shared.
                            getView().hotExpert(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 某专业的专家
    public void expertsOfMajor(int pageNum, int pageSize, int majorId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // majorId is added to the usual paging keys to restrict the list to one major.
            params.put("majorId", majorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // Shares ExpertResponse with the two lists above but reports through Expertlist, so a
        // per-major page reaches a different view callback.
        getAppComponent().getUserPersonalAPIService().expertsOfMajor(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertResponse>() {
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
                    public void onNext(ExpertResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().Expertlist(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 专家详情
    public void expertInfo(int expertId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Only expertId goes in the body, and the result is handed to ExpertInfo.
            params.put("expertId", expertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().expertInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertInfoResponse>() {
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
                    public void onNext(ExpertInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().ExpertInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 专家案例
    public void caseList(int pageNum, int pageSize, int expertId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // expertId scopes the page to one expert: for example, caseList(2, 10, 7) posts
            // pageNum 2, pageSize 10 and expertId 7.
            params.put("expertId", expertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().caseList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<caseListResponse>() {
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
                    public void onNext(caseListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().caseList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 关注专家
    public void follow(int expertId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("expertId", expertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The reply is a BooleanResponse whose data goes to the view's follow unchanged on
        // success.
        getAppComponent().getUserPersonalAPIService().follow(App.getToken(), body)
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
                            getView().follow(response.getData());
                        } else {
                            // A refused follow ends in navToLogin like the list requests do, not
                            // in a false result.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 偷听回答; a refusal (for example too few coins) arrives as a null result with the server message
    public void stealByOne(int answerId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("answerId", answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The answer id is the only key in the body; what the user pays for listening is decided
        // by the server and reported back in its message.
        getAppComponent().getUserPersonalAPIService().stealByOne(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<stealByOneResponse>() {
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
                    public void onNext(stealByOneResponse response) {
                        if (!isViewAttached()) return;
                        // Both branches call stealByOne, so this request never sends the view to
                        // login. The view must accept a null result, and it receives the server
                        // message on success as well.
                        if (response.isSuccess()) {
                            getView().stealByOne(response.getData(), response.getErrMsg());
                        } else {
                            getView().stealByOne(null, response.getErrMsg());
                        }
                    }
                });
    }

    // 向专家提问; the server message is shown either way, a refusal counts as false
    public void consult(int expertId, String content, String img1, String img2, String img3){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put drops null values, so callers can pass null for unused image slots:
            // consult(5, text, url, null, null) posts only expertId, content and img1.
            params.put("expertId", expertId);
            params.put("content", content);
            params.put("img1", img1);
            params.put("img2", img2);
            params.put("img3", img3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().consult(App.getToken(), body)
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
                        // The attach check above is the only gate here; there is no navToLogin
                        // path for this request.
                        getView().consult(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 问题详情
    public void questionInfo(int questionId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Only questionId goes in the body, and the question's detail is passed to
            // questionInfo.
            params.put("questionId", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().questionInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<questionInfoResponse>() {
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
                    public void onNext(questionInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().questionInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回答列表
    public void answerList(int pageNum, int pageSize, int questionId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // answerList takes the same questionId key as questionInfo, plus the paging values.
            params.put("questionId", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().answerList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<answerListResponse>() {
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
                    public void onNext(answerListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().answerList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // Sends neither a body nor App.getToken(), and on success hands the token data to
        // QiniuToken, matching the upload-token request in DiscussPersenter.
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
