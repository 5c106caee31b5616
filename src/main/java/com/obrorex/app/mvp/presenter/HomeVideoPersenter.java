/*
 * Drives the video home screen through a HomeVideoView: the newest and hottest lists, keyword and
 * category lists, categories, the banner, and per-category rows filled straight into adapters.
 * Requests go to the personal API service on the IO scheduler and answer on the main thread. Each
 * onNext first returns early when no view is attached, so a late response is dropped. Two
 * overloads build their own parameters and share one private sender, while videohomeList writes
 * its data into a caller's list instead of handing it to the view. Any answer without success
 * sends the view to navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.adapter.HomeVideoGrildAdapter;
import com.obrorex.app.mvp.view.HomeVideoView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * Video home: new/hot lists, categories, the banner and searching.
 */
public class HomeVideoPersenter extends BasePresenter<HomeVideoView> {
    /**
     * Passes the App to the base class, which supplies the view and the API access used below.
     */
    public HomeVideoPersenter(App app) {
        super(app);
    }

    // 最新(type 0)/最热(type 1)视频; the type comes back with the result
    public void hotList(int pageNum, int pageSize, int type){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // type is sent exactly as given; no value is checked or limited here.
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The token goes beside the body; the call runs on the IO scheduler and its results return
        // on the main thread.
        getAppComponent().getUserPersonalAPIService().hotList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<videoListResponse>() {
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
                    public void onNext(videoListResponse response) {
                        // Returning here also skips navToLogin, so a detached screen is never sent
                        // to login.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // type is captured from the call, so the view learns which list the
                            // page is for even though new and hot share this one callback. A
                            // request with type 1 comes back with 1.
                            getView().hotList(response.getData(), type);
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 按关键字搜索视频
    public void videoList(int pageNum, int pageSize, String keyword){
        // Both public overloads show progress themselves; the shared private sender below does
        // not.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // Only keyword is set here, never typeId; the category overload sets the reverse.
            params.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // videoList(1, 20, "cat") picks this overload and videoList(1, 20, 3) picks the typeId
        // one, because the type of the third argument decides.
        videoList(params);
    }

    // 某分类的视频
    public void videoList(int pageNum, int pageSize, int typeId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("typeId", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoList(params);
    }

    /**
     * Sends an already built parameter object to the videoList endpoint. Both overloads land in
     * the same view callback, so the callback itself does not say whether a page came from a
     * keyword or a category request.
     */
    private void videoList(JSONObject params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().videoList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<videoListResponse>() {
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
                    public void onNext(videoListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().videoList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 视频分类
    public void videoType(){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().videoType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoTypeResponse>() {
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
                    public void onNext(VideoTypeResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().VideoType(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 轮播图
    public void roundPlay(){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().roundPlay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<roundPlayResponse>() {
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
                    public void onNext(roundPlayResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().roundPlay(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 首页分类视频: fills the given row list (first page, four videos) and refreshes its adapter
    public void videohomeList(int typeId, final List<videoListResponse.videoListItem> target, final HomeVideoGrildAdapter adapter){
        // No showProgress is called here, yet onCompleted and onError still reach the view while
        // it is attached.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", 1);
            params.put("pageSize", 4);
            params.put("typeId", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // This is the same endpoint the overloads use, but the answer goes into target rather than
        // to the view's videoList.
        getAppComponent().getUserPersonalAPIService().videoList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<videoListResponse>() {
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
                    public void onNext(videoListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Clearing first makes each reply replace the row's items instead of
                            // appending them, so calling again for the same row does not duplicate
                            // them.
                            target.clear();
                            target.addAll(response.getData().data);
                            // This runs on the main thread because of observeOn. target has to be
                            // the list this adapter displays, or the refresh shows nothing new.
                            adapter.notifyDataSetChanged();
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
