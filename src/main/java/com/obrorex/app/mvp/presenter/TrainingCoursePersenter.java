/*
 * Sends the training-course requests and hands each result to the attached TrainingCourseView.
 * Every public method follows one path: show progress, pack its arguments into a JSON object, and
 * post it with the app token through the user API service on an IO thread. The reply is then
 * handled on the main thread. A successful response goes to the view method of the same name, any
 * other response sends the user to login, and a network or parse failure goes to onError. The
 * methods share no state of their own, so they can be called in any order.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.view.TrainingCourseView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Training courses: the course list, one course and its style (instructor/elegance) lists.
 */
public class TrainingCoursePersenter extends BasePresenter<TrainingCourseView> {
    public TrainingCoursePersenter(App app) {
        super(app);
    }

    // 课程列表
    public void classList(int pageNum, int pageSize){
        // Progress goes up before the body is built. The stream then ends with either the view's
        // onCompleted or its onError, never both, since RxJava 1 delivers only one terminal event.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            // Paging numbers are sent unchecked; classList(1, 10) posts pageNum 1 and pageSize 10.
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            // With literal keys and int values put does not throw, so this catch only logs, and
            // the request would still go out with whatever keys were already set.
            e.printStackTrace();
        }
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // subscribeOn moves the post off the main thread and observeOn brings every callback back
        // to it, so the view is touched only on the UI thread.
        getAppComponent().getUserPersonalAPIService().classList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<classListResponse>() {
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
                    public void onNext(classListResponse response) {
                        // The screen may have detached while the request ran, so the reply is
                        // dropped when no view is attached.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().classList(response.getData());
                        } else {
                            // A false isSuccess is read as a lost session: no message is shown and
                            // the view is sent to login.
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 课程详情
    public void classInfo(int courseId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Only the course id is sent, and the single course that comes back goes to classInfo.
            params.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().classInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<classInfoResponse>() {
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
                    public void onNext(classInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().classInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 课程风采/讲师列表
    public void styleList(int pageNum, int pageSize, int type, int courseId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // type and courseId ride alongside the paging keys. The reply reaches styleList
            // whatever type was asked for, so the view has to remember which type it requested.
            params.put("type", type);
            params.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().styleList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<styleListResponse>() {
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
                    public void onNext(styleListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().styleList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
