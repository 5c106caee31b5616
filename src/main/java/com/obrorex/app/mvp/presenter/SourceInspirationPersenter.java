/*
 * Drives an inspiration designer screen in two parts. The server part follows one pattern. Each
 * method shows progress, builds a JSON body where the call takes one, and calls the user personal
 * API service on the Rx io scheduler, mostly with App.getToken(). On the main thread, a successful
 * reply goes to the matching SourceInspirationView method and any other reply to navToLogin. In
 * the local SVG part, StartDownloadSVGThread saves a file on a background thread and records its
 * path in tmpeFileName. changeColor then edits that file on the caller's thread and moves
 * tmpeFileName to each result.
 */
package com.obrorex.app.mvp.presenter;

import android.util.Log;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.listAfflatusImgResponse;
import com.obrorex.app.bean.listAfflatusResponse;
import com.obrorex.app.bean.saveAfflatusResponse;
import com.obrorex.app.mvp.view.SourceInspirationView;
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
 * Presenter for the inspiration designer: classifications, models, saved inspirations and plans,
 * plus the local SVG file that changeColor recolours (tmpeFileName).
 */
public class SourceInspirationPersenter extends BasePresenter<SourceInspirationView> {
    /**
     * Passes the App up to BasePresenter; the only state of its own is tmpeFileName.
     */
    public SourceInspirationPersenter(App app) {
        super(app);
    }

    //灵感分类
    public void collocationClassify(int model) {
        // Classifications are fetched with the model number as the only argument, with no token
        // and no JSON body.
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService().collocationClassify(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollocationClassifyResponse>() {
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
                    public void onNext(CollocationClassifyResponse response) {
                        // An unsuccessful reply is handled as an expired login whatever its cause,
                        // and the view gets no classification data.
                        if (response.isSuccess()) {
                            getView().CollocationClassify(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //分类下的模型
    public void model(int type, int pageNum, int pageSize) {
        // Pages the models of one classification type. For example, type 3, page 1 and size 20
        // sends those three numbers as JSON.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("type", type);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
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
                    public void onNext(ModelResponse response) {
                        if (response.isSuccess()) {
                            getView().Model(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //保存灵感方案
    public void savePlan(int[] cIds, int type, String title, int cmt) {
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            // cIds becomes a JSON array in the same order, so {4, 9} is sent as [4,9] and an empty
            // array as []. cIds must not be null: the loop would throw NullPointerException, which
            // the JSONException catch does not handle.
            JSONArray ids = new JSONArray();
            for (int cId : cIds) {
                ids.put(cId);
            }
            Data.put("cIds", ids);
            Data.put("type", type);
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
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            // Only a successful reply reaches savePlan; its data is passed on
                            // unchanged.
                            getView().savePlan(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //获取七牛云上传token
    public void getUploadToken() {
        // Fetches a Qiniu upload token without App.getToken() or a body. The token data goes to
        // QiniuToken only on success.
        getView().showProgress();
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

    //查看保存的灵感
    public void listAfflatus(int cmt, int pageNum, int pageSize) {
        // Pages the saved inspirations, sending cmt unchanged alongside pageNum and pageSize;
        // saveAfflatus sends a cmt key too.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("cmt", cmt);
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listAfflatus(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<listAfflatusResponse>() {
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
                    public void onNext(listAfflatusResponse response) {
                        if (response.isSuccess()) {
                            getView().listAfflatus(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //灵感图片
    public void listAfflatusImg(int pageNum, int pageSize) {
        // Only paging goes into this body, so the image list depends on the token and the endpoint
        // alone.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().listAfflatusImg(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<listAfflatusImgResponse>() {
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
                    public void onNext(listAfflatusImgResponse response) {
                        if (response.isSuccess()) {
                            getView().listAfflatusImg(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //保存灵感
    public void saveAfflatus(int cmt, String name, String url, String explain) {
        // name, url and explain are sent as given. A null among them removes its key from the JSON
        // instead of sending null.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("cmt", cmt);
            Data.put("name", name);
            Data.put("url", url);
            Data.put("explain", explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().saveAfflatus(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<saveAfflatusResponse>() {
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
                    public void onNext(saveAfflatusResponse response) {
                        if (response.isSuccess()) {
                            getView().saveAfflatus(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //编辑灵感
    public void editAfflatus(int id, String name, String url, String explain) {
        // Identifies the entry by id instead of cmt; otherwise the body has the same name, url and
        // explain keys as saveAfflatus.
        getView().showProgress();
        JSONObject Data = new JSONObject();
        try {
            Data.put("id", id);
            Data.put("name", name);
            Data.put("url", url);
            Data.put("explain", explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Data.toString());
        getAppComponent().getUserPersonalAPIService().editAfflatus(App.getToken(), body)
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
                            // The view receives response.getObj() here, while the other
                            // BooleanResponse handlers in this presenter pass getData().
                            getView().editAfflatus(response.getObj());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    //删除灵感
    public void delAfflatus(int id) {
        getView().showProgress();
        // The id is passed to the service as a direct argument next to the token, so no JSON body
        // is built for a delete.
        getAppComponent().getUserPersonalAPIService().delAfflatus(App.getToken(), id)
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
                            getView().delAfflatus(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    /**
     * Path of the local SVG that changeColor edits. It stays null until a download has finished;
     * after each successful colour change it points to the new file.
     */
    volatile String tmpeFileName;

    /**
     * Starts a new thread on each call and returns at once. The view is not told when the download
     * ends, and tmpeFileName stays as it was until a download returns 0. If two downloads overlap,
     * whichever finishes last with 0 sets the path.
     */
    public void StartDownloadSVGThread(String url) {
        downloadSVGThread svgThread = new downloadSVGThread(url);
        svgThread.start();
    }

    //修改SVG中指定id的颜色
    public void changeColor(String id, String color) {
        // Both checks matter. A null path means no download or setter has supplied a file yet, and
        // exists() catches a recorded file that has since been removed.
        if (tmpeFileName != null && new File(tmpeFileName).exists()) {
            try {
                // Runs on the calling thread, so the file is read and the edited copy written
                // before this method returns.
                InputStream inStream = new FileInputStream(new File(tmpeFileName));
                // A null path from DomPersonService.changeColor is handled as failure; any other
                // value is taken as the file holding the edited SVG.
                String filePath = DomPersonService.changeColor(inStream, id, color);
                if (filePath == null) {
                    getView().ChangeErro();
                } else {
                    // Replacing the path chains edits. After changeColor("a", c1) and then
                    // changeColor("b", c2), the second call reads the file the first one returned,
                    // not the downloaded original.
                    tmpeFileName = filePath;
                    getView().ChangeSuccess(filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from opening or editing the file ends in the same ChangeErro as a
                // null result, so the view gets no detail beyond the printed stack trace.
                getView().ChangeErro();
            }
        } else {
            getView().ChangeErro();
            // The else branch covers both a null path and a missing file, and it logs under the
            // downloadSVGThread tag.
            Log.e("downloadSVGThread", "文件不存在");
        }
    }

    /**
     * An inner rather than static class, so run() writes the enclosing presenter's tmpeFileName
     * directly. That write happens on this thread, which is why the field is volatile: changeColor
     * on another thread sees the new path.
     */
    class downloadSVGThread extends Thread {
        public String url;

        public downloadSVGThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // The name is the current time in milliseconds plus .svg, so each download normally
            // gets a fresh file and does not overwrite files from earlier edits.
            String fileName = new Date().getTime() + ".svg";
            int result = httpDownloader.downloadFiles(url, "Obrorex", fileName);
            // Only a result of 0 records the path; any other value leaves tmpeFileName as it was.
            if (result == 0) {
                // The path is rebuilt from App.getExternalDir(), the same Obrorex folder name and
                // the fileName passed to downloadFiles.
                tmpeFileName = App.getExternalDir() + File.separator + "Obrorex" + File.separator + fileName;
            }
        }
    }

    /**
     * Returns the file changeColor will read next, which after a successful colour change is that
     * change's output, not the download.
     */
    public String getTmpeFileName() {
        return tmpeFileName;
    }

    /**
     * Lets the view point changeColor at an existing file directly. Setting null makes changeColor
     * report ChangeErro until another download succeeds.
     */
    public void setTmpeFileName(String tmpeFileName) {
        this.tmpeFileName = tmpeFileName;
    }
}
