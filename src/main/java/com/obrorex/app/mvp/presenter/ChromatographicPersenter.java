/*
 * Sends the chromatogram requests of the user personal API service and passes each answer to the
 * attached ChromatographicView, and it also downloads an SVG and recolors it. Every network method
 * follows one pattern. It shows progress and builds either plain arguments or a JSON body. It runs
 * the call on the io scheduler and delivers the answer on the Android main thread. It then hands a
 * successful response's data to one view method, or otherwise sends the view to login. The SVG
 * work shares the volatile tmpeFileName: the download thread sets it once the file is saved, and
 * changeColor reads that file and replaces the path with each recolored result, so a download must
 * have finished before the first recolor.
 */
package com.obrorex.app.mvp.presenter;

import android.util.Log;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.GetModelResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.ThemeColorResponse;
import com.obrorex.app.bean.listChromatogramResponse;
import com.obrorex.app.bean.saveChromatogramResponse;
import com.obrorex.app.mvp.view.ChromatographicView;
import com.obrorex.app.util.DomPersonService;
import com.obrorex.app.util.HttpDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getView, isViewAttached and getAppComponent come from BasePresenter; every request method here
 * calls getView().showProgress() without an attachment check, so a view must be attached when any
 * of them is called.
 */
public class ChromatographicPersenter extends BasePresenter<ChromatographicView> {
    public ChromatographicPersenter(App app) {
        super(app);
    }

    //色谱分类
    public void collocationClassify(int model) {
        getView().showProgress();
        // The classification call takes only the model argument and no login token;
        // subscribeOn(io) moves the request off the caller's thread and observeOn(mainThread)
        // brings all three callbacks back to the UI thread.
        getAppComponent().getUserPersonalAPIService().collocationClassify(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollocationClassifyResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError check attachment because the view may have been
                        // detached while the request was in flight.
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
                    public void onNext(CollocationClassifyResponse collocationClassifyResponse) {
                        // Any response whose isSuccess is false leads to navToLogin; the code
                        // draws no distinction between kinds of failure.
                        if (collocationClassifyResponse.isSuccess()) {
                            getView().CollocationClassify(collocationClassifyResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //色谱下的模式分类
    public void model(int type, int pageNum, int pageSize) {
        getView().showProgress();

        // The body holds type, pageNum and pageSize, e.g. model(2, 1, 20) sends type 2, pageNum 1
        // and pageSize 20.
        JSONObject Data = new JSONObject();
        try {
            Data.put("type", type);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as the request body with content type application/json; OkHttp
        // encodes the string as UTF-8 because the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        // App.getToken is passed alongside the body; unlike collocationClassify and themeColor,
        // this call carries the login token.
        getAppComponent().getUserPersonalAPIService().model(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelResponse>() {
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
                    public void onNext(ModelResponse modelResponse) {
                        if (modelResponse.isSuccess()) {
                            getView().Model(modelResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //保存自由搭配的方案
    public void savePlan(int[] cIds, int type, String title, int cmt) {
        getView().showProgress();
        JSONObject Data = new JSONObject();

        try {
            // Copies cIds into a JSON array in index order, e.g. {3, 7} becomes [3,7]; an empty
            // array sends an empty list, and a null array throws NullPointerException out of
            // savePlan after showProgress, since only JSONException is caught.
            JSONArray ids = new JSONArray();
            for (int j = 0; j < cIds.length; j++) {
                ids.put(cIds[j]);
            }
            Data.put("cIds", ids);
            Data.put("type", type);
            // A null title removes the key rather than sending JSON null, because JSONObject.put
            // with a null value drops the mapping.
            Data.put("title", title);
            Data.put("cmt", cmt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().savePlan(App.getToken(), body)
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
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse.isSuccess()) {
                            // The view receives getData of the BooleanResponse as the save result.
                            getView().savePlan(booleanResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });

    }

    //获取七牛云的token
    public void getUploadToken() {
        getView().showProgress();
        // The upload token request takes no arguments and no login token; the view gets the token
        // data through QiniuToken.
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
                    public void onNext(QiniuTokenResponse qiniuTokenResponse) {
                        if (qiniuTokenResponse.isSuccess()) {
                            getView().QiniuToken(qiniuTokenResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //保存色谱
    public void saveChromatogram(int cmt, String name, String url, String explain) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // cmt, name, url and explain go into the body; as in savePlan, a null name, url or
            // explain leaves that key out of the JSON.
            Data.put("cmt", cmt);
            Data.put("name", name);
            Data.put("url", url);
            Data.put("explain", explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().saveChromatogram(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<saveChromatogramResponse>() {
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
                    public void onNext(saveChromatogramResponse saveChromatogramResponse) {
                        if (saveChromatogramResponse.isSuccess()) {
                            getView().saveChromatogram(saveChromatogramResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //编辑色谱
    public void editChromatogram(int id, String name, String url, String explain) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // Same body as saveChromatogram, except that the record is picked by id instead of
            // cmt.
            Data.put("id", id);
            Data.put("name", name);
            Data.put("url", url);
            Data.put("explain", explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().editChromatogram(App.getToken(), body)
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
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse.isSuccess()) {
                            // Passes getObj instead of getData, unlike the other BooleanResponse
                            // handlers in this class.
                            getView().editChromatogram(booleanResponse.getObj());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //  删除色谱
    public void delChromatogram(int cId) {
        getView().showProgress();
        // The chromatogram id is passed as its own argument next to the token, so no JSON body is
        // built.
        getAppComponent().getUserPersonalAPIService().delChromatogram(App.getToken(), cId)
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
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse.isSuccess()) {
                            getView().delChromatogram(booleanResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //查看保存的色谱
    public void listChromatogram(int cmt, int pageNum, int pageSize) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // cmt together with pageNum and pageSize selects one page of saved chromatograms.
            Data.put("cmt", cmt);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listChromatogram(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<listChromatogramResponse>() {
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
                    public void onNext(listChromatogramResponse listChromatogramResponse) {
                        if (listChromatogramResponse.isSuccess()) {
                            getView().listChromatogram(listChromatogramResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //根据方案id获取保存的模板
    public void getModel(int cId) {
        getView().showProgress();
        // cId and the token are the only arguments; the result goes to the view's GetModel.
        getAppComponent().getUserPersonalAPIService().getModel(App.getToken(), cId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetModelResponse>() {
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
                    public void onNext(GetModelResponse getModelResponse) {
                        if (getModelResponse.isSuccess()) {
                            getView().GetModel(getModelResponse.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //色谱模板下的主题颜色分类
    public void themeColor(int type){
        getView().showProgress();
        // Like collocationClassify, the theme color request carries only its type and no login
        // token.
        getAppComponent().getUserPersonalAPIService().themeColor(type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ThemeColorResponse>() {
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
            public void onNext(ThemeColorResponse themeColorResponse) {
                if (themeColorResponse.isSuccess()) {
                    getView().ThemeColor(themeColorResponse.getData());
                } else {
                    getView().navToLogin();
                }
            }
        });
    }



    /**
     * Path of the current SVG file, or null until a download succeeds or setTmpeFileName is
     * called; it is volatile because the download thread writes it while changeColor and the
     * getter read it on other threads.
     */
    volatile String tmpeFileName;

    /**
     * Returns at once and no view callback reports the result, so completion shows only as
     * tmpeFileName taking the new path; with overlapping downloads, the one that finishes last
     * sets the path.
     */
    public void StartDownloadSVGThread(String url) {
        downloadSVGThread svgThread = new downloadSVGThread(url);
        svgThread.start();
    }

    /**
     * Runs synchronously on the calling thread, including the file read and
     * DomPersonService.changeColor. Each success stores the returned path, so calls chain:
     * recoloring id a and then id b works on the file already changed for a. A null path, a
     * missing file, a null result or any exception all end in ChangeErro and leave tmpeFileName as
     * it was.
     */
    public void changeColor(String id, String color) {
        if(tmpeFileName !=null) {
            File file = new File(tmpeFileName);
            if (file.exists()) {
                try {
                    InputStream inStream = new FileInputStream(file);
                    // The helper gets the open stream plus the element id and color and returns
                    // the path of the written result; a null return is reported to the view as a
                    // failure.
                    String filePath = DomPersonService.changeColor(inStream, id, color);
                    if (filePath == null) {
                        getView().ChangeErro();
                    }else {
                        tmpeFileName = filePath;
                        getView().ChangeSuccess(filePath);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    getView().ChangeErro();
                }
            } else {
                getView().ChangeErro();
                Log.e("downloadSVGThread", "文件不存在");
            }
        }else {
            getView().ChangeErro();
            Log.e("downloadSVGThread", "文件不存在");
        }

    }

    /**
     * An inner, non-static thread, so run can write the presenter's tmpeFileName directly.
     */
    class downloadSVGThread extends Thread {
        public String url;

        public downloadSVGThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // Names the file after the current time in milliseconds plus .svg, so each download
            // gets a fresh file unless two start in the same millisecond.
            String fileName = new Date().getTime() + ".svg";
            // downloadFiles saves into the Obrorex directory, and its int result is checked below.
            int result = httpDownloader.downloadFiles(url, "Obrorex", fileName);
            System.out.println("下载结果：" + result);
            // Only a result of 0 counts as success and records the full path under
            // App.getExternalDir; any other result leaves tmpeFileName at its previous value,
            // which may be an older file or null.
            if (result == 0) {
                //下载到的文件位于 Obrorex 目录下
                tmpeFileName = App.getExternalDir() + File.separator + "Obrorex" + File.separator
                        + fileName;
            }
        }
    }

    public String getTmpeFileName() {
        return tmpeFileName;
    }

    /**
     * Lets a caller point changeColor at an existing file without a download, or clear it with
     * null so that changeColor reports ChangeErro.
     */
    public void setTmpeFileName(String tmpeFileName) {
        this.tmpeFileName = tmpeFileName;
    }
}
