/*
 * Sends the question-and-answer requests of one screen and hands each reply to a
 * QuestionsAnswersView. Each public method does the same steps. It shows progress, builds a JSON
 * body from its arguments where the call takes one, and subscribes to a call on the user personal
 * API service, doing the network work on the Rx io scheduler and the callbacks on the Android main
 * thread. Reads of majors, questions, answers and the upload token forward data on success and
 * call navToLogin on any other reply. answer, sureAnswer and qaconsult pass a Boolean and the
 * server message either way. Each stream ends by reporting onCompleted or onError to the view
 * while it is still attached.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.mvp.view.QuestionsAnswersView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Questions and answers: majors, question lists and details, answering, adopting and asking.
 */
public class QuestionsAnswersPersenter extends BasePresenter<QuestionsAnswersView> {
    /**
     * Passes the App up to BasePresenter; this class declares no fields of its own, so every
     * request is independent of the others.
     */
    public QuestionsAnswersPersenter(App app) {
        super(app);
    }

    // 问答专业列表
    public void qamajorList(){
        // Runs on the caller's thread before the request starts, so the view enters its loading
        // state before any callback can arrive.
        getView().showProgress();
        // The major list call takes neither App.getToken() nor a body. subscribeOn moves the
        // request onto the io scheduler, and observeOn delivers every callback on the main thread,
        // where view methods can be called.
        getAppComponent().getUserPersonalAPIService().qamajorList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<qaMajorListResponse>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls at most one of onCompleted and onError, and onCompleted
                        // only after onNext has delivered the reply, so the view gets a single end
                        // signal per request.
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The stack trace is printed regardless. The isViewAttached check keeps an
                        // error that arrives after the screen has gone from reaching a detached
                        // view.
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(qaMajorListResponse response) {
                        if (!isViewAttached()) return;
                        // Any reply with isSuccess() false, whatever its cause, is handled by
                        // sending the user to login rather than by showing an error.
                        if (response.isSuccess()) {
                            getView().qaMajorList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 问题列表
    public void questionList(int type, int pageNum, int pageSize){
        // Lists questions of one type across all majors. For example, type 1, page 1 and size 10
        // gives a body holding just those three keys, with no majorId.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // org.json's put declares JSONException, so the try is required. If it were thrown,
            // the request would still be sent with the keys added before it.
            params.put("type", type);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Progress was already shown above, so the shared private sender only builds the body and
        // subscribes.
        questionList(params);
    }

    // 某专业的问题列表
    public void questionList(int type, int majorId, int pageNum, int pageSize){
        // Same as the overload above, plus majorId to narrow the list to one major. pageNum and
        // pageSize are sent unchanged; the presenter neither validates nor counts pages.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("majorId", majorId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        questionList(params);
    }

    /**
     * Shared by both questionList overloads. It serialises whatever keys the caller put and sends
     * them with App.getToken(), so the caller decides between the all-majors and single-major
     * list.
     */
    private void questionList(JSONObject params) {
        // The JSON text goes out with the application/json media type; every request with a body
        // in this presenter builds it the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().questionList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<questionListResponse>() {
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
                    public void onNext(questionListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The page data is forwarded as received; appending or replacing
                            // earlier pages is left to the view.
                            getView().questionList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 问题详情
    public void questionInfo(int questionId){
        // Fetches one question by id. Its answers are not part of this reply and are paged
        // separately through answerList.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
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
        // Pages the answers of one question. For example, page 2 of size 20 for question 7 sends
        // pageNum 2, pageSize 20 and questionId 7.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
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

    // 回答问题 (type 1 text, 2 voice); the server message is shown either way
    public void answer(int questionId, int type, String content, String voice, String duration){
        // For a text answer, voice and duration can be null. org.json's put removes the key when
        // the value is null, so those keys are left out of the body rather than sent as null.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("questionId", questionId);
            params.put("type", type);
            params.put("content", content);
            params.put("voice", voice);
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
                        // On failure the data is replaced by Boolean.FALSE. For example,
                        // isSuccess() false with message m calls answer(false, m). Unlike the list
                        // reads, a failed answer does not lead to navToLogin.
                        getView().answer(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 采纳回答
    public void sureAnswer(int questionId, int answerId){
        // Adopts answerId as the accepted answer of questionId. The outcome goes to sureAnswer
        // under the same Boolean-and-message rule as answer.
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
                        // The server message is passed even on success, so the view can show
                        // whatever text the server returned.
                        getView().sureAnswer(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 悬赏提问; answers through consult
    public void qaconsult(int majorId, int reward, String content, String img1, String img2, String img3){
        // Posts a rewarded question under majorId with up to three image strings. A null image
        // removes its key, so a question with one picture sends only img1.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("majorId", majorId);
            params.put("reward", reward);
            params.put("content", content);
            params.put("img1", img1);
            params.put("img2", img2);
            params.put("img3", img3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().qaconsult(App.getToken(), body)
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
                        // The outcome goes to the view's consult callback, using the same
                        // Boolean.FALSE substitution on failure as answer.
                        getView().consult(response.isSuccess() ? response.getData() : Boolean.FALSE, response.getErrMsg());
                    }
                });
    }

    // 获取七牛云上传token
    public void getUploadToken(){
        // Fetches a Qiniu upload token without App.getToken() or a body. As with the list reads,
        // an unsuccessful reply goes to navToLogin instead of QiniuToken.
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
