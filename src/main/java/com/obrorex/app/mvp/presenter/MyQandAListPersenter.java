/*
 * Presenter that sends the signed-in user's question-and-answer requests and hands the results to
 * a MyQandAListView. Every method follows the same path: it shows progress on the view, builds a
 * JSON body from its arguments (except the upload-token call), and sends it to the personal API
 * service with the app token. It then receives the reply on the main thread and forwards the data
 * to the matching view callback. The view must be attached when a method is called, and replies
 * are dropped once it detaches. Failed replies either route to login or, for answering and
 * adopting, pass a false result plus the server message.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.mvp.view.MyQandAListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * My questions and answers: lists, details, answering, adopting and declining.
 */
public class MyQandAListPersenter extends BasePresenter<MyQandAListView> {
    public MyQandAListPersenter(App app) {
        super(app);
    }

    // 我的问答列表
    public void MyQandAList(int classify, int type, int pageNum, int pageSize){
        // Called without an attachment check, so the view must be attached at call time; progress
        // is expected to end through the view's onCompleted or onError below.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("classify", classify);
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        // Sends the parameters as JSON text; for example classify 1, type 2, pageNum 1, pageSize
        // 10 gives a body such as {"classify":1,"type":2,"pageNum":1,"pageSize":10}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // every callback on the UI thread, where the view may be touched.
        getAppComponent().getUserPersonalAPIService().MyQandAList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyQandAListResponse>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava a stream ends with either onCompleted or onError, not both, so
                        // the view has to clear its progress in each of them.
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The stack trace is printed even when the view is gone; the view is told
                        // only if it is still attached.
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(MyQandAListResponse response) {
                        // The reply can arrive after the screen has detached, so it is dropped
                        // instead of calling a missing view.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().MyQandAList(response.getData());
                        } else {
                            // Any unsuccessful reply, whatever its cause, sends the user to login,
                            // and the server's error message is not shown.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的专家问题详情
    public void myQuestionInfo(int questionId, int type, int pageNum, int pageSize){
        // questionId selects the expert question; type, pageNum and pageSize are sent unchanged,
        // so paging through the detail is driven by the caller.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().myQuestionInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<myQuestionInfoResponse>() {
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
                    public void onNext(myQuestionInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().myQuestionInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 我的快速问题详情
    public void myfastQuestionInfo(int questionId, int type, int pageNum, int pageSize){
        // Takes the same parameters as the expert detail but calls a different endpoint, and its
        // data reaches the view through myFastQuestionInfo.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().myfastQuestionInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<myFastQuestionInfoResponse>() {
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
                    public void onNext(myFastQuestionInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().myFastQuestionInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回答问题 (type 1 text, 2 voice); the server message is shown either way
    public void answer(int questionId, int type, String content, String voice, String duration){
        // All five fields are put whatever the type is, so a text answer still carries voice and
        // duration keys.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            params.put("type", type);
            params.put("content", content);
            params.put("voice", voice);
            // duration is a String, so it is written as a JSON string, for example "15" rather
            // than the number 15.
            params.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().answer(App.getToken(), body)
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
                        // Unlike the list and detail calls, a failure does not go to login. With
                        // success false and a message, the view gets (false, message); on success
                        // the server's own boolean passes through with the message.
                        getView().answer(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 采纳回答
    public void sureAnswer(int questionId, int answerId){
        // Adopting needs both the question and the chosen answer id; no other parameters are sent.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            params.put("answerId", answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().sureAnswer(App.getToken(), body)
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
                        // Follows the answer pattern: failure gives false plus the server message,
                        // and success passes the server's boolean through.
                        getView().sureAnswer(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 拒绝回答
    public void declined(int questionId){
        // Only the question id is sent to decline it.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().declined(App.getToken(), body)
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
                        // Unlike answer and sureAnswer, a failed decline routes to login, like the
                        // list calls, and no message reaches the view.
                        if (response.isSuccess()) {
                            getView().declined(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        // Shows progress before a call that sends neither a body nor the app token.
        getView().showProgress();
        // qiniuToken is called without App.getToken(), unlike every other request here.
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
                        // A successful reply hands its data to the view's QiniuToken callback; any
                        // failure goes to login as in the list calls.
                        if (response.isSuccess()) {
                            getView().QiniuToken(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
