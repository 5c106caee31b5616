/*
 * Sends model, plan, color-block and classification requests to the user API service and hands
 * each decoded result to the attached ColorModelView. It also downloads an SVG file and recolors
 * it locally. Each request method shows progress, builds a JSON body when one is needed, runs the
 * call on the IO scheduler and delivers callbacks on the Android main thread. A response that is
 * not successful sends the view to navToLogin in every request method except collocationClassify.
 * The SVG path lives in tmpeFileName: the download thread writes it, and changeColor reads it and
 * then replaces it, so a download or setTmpeFileName must come before the first recolor.
 */
package com.obrorex.app.mvp.presenter;

import android.util.Log;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ColorLumpResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.listModelResponse;
import com.obrorex.app.bean.saveModelResponse;
import com.obrorex.app.mvp.view.ColorModelView;
import com.obrorex.app.util.DomPersonService;
import com.obrorex.app.util.HttpDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for ColorModelView. Every request callback here has the same shape: onCompleted and
 * onError forward to the view only while it is attached, and onNext chooses between delivering the
 * result and navToLogin based on response.isSuccess().
 */
public class ColorModelPersenter extends BasePresenter<ColorModelView> {


    /**
     * Hands the App to BasePresenter. No other state is set up here, so tmpeFileName starts as
     * null.
     */
    public ColorModelPersenter(App app) {
        super(app);
    }


    /**
     * Fetches one page of color blocks for the current token. pageNum is passed straight through,
     * so its numbering base is whatever the service uses.
     */
    public void colorLump(int pageNum){
        // Progress is shown on the calling thread before the request starts. Once the call ends,
        // the view next receives onCompleted or onError.
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService()
                .colorLump(App.getToken(),pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ColorLumpResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(ColorLumpResponse response) {
                        // A response that is not successful is handled by navToLogin rather than
                        // onError, so the view never sees it as an error.
                        if (response.isSuccess()) {
                            getView().ColorLump(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });

    }

    /**
     * Creates a model by sending one JSON object with the keys cmt, name, url and explain. For
     * example, cmt 2 and name "a" yield {"cmt":2,"name":"a",...} alongside url and explain.
     */
    public void saveModel(int cmt, String name, String url, String explain){
        getView().showProgress();
        JSONObject obj = new JSONObject();
        try {
            obj.put("cmt",cmt);
            obj.put("name",name);
            obj.put("url",url);
            obj.put("explain",explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text with an application/json content type. The login token goes
        // separately, as the first argument of the service call.
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent().getUserPersonalAPIService()
                .saveModel(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<saveModelResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(saveModelResponse response) {
                        if (response.isSuccess()) {
                            getView().saveModel(response.getData().booleanValue());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });


    }

    /**
     * Updates an existing model identified by id. Unlike saveModel, the body carries id instead of
     * cmt.
     */
    public void editModel(int id, String name, String url, String explain){
        getView().showProgress();
        JSONObject obj = new JSONObject();
        try {
            obj.put("id",id);
            obj.put("name",name);
            obj.put("url",url);
            obj.put("explain",explain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent().getUserPersonalAPIService()
                .editModel(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            // This BooleanResponse is read through getObj() here, while delModel
                            // and savePlan read the same type through getData().
                            getView().editModel(response.getObj().booleanValue());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });


    }

    /**
     * Deletes the model whose id is cId. The id is passed as a call argument, so no JSON body is
     * built.
     */
    public void delModel(int cId){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService()
                .delModel(App.getToken(),cId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            getView().delModel(response.getData().booleanValue());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });


    }

    /**
     * Saves a plan made of several ids. Each element of cIds is copied in order into a JSON array,
     * so {3, 7} becomes "cIds":[3,7] next to type, title and cmt, and an empty array sends [].
     */
    public void savePlan(int[] cIds, int type, String title, int cmt){
        getView().showProgress();
        JSONObject obj = new JSONObject();
        try {
            JSONArray mJSONArray = new JSONArray();
            // cIds must not be null, because its length drives this loop.
            for (int i=0; i<cIds.length; i++)
            {
                mJSONArray.put(cIds[i]);
            }
            obj.put("cIds",mJSONArray);
            obj.put("type",type);
            obj.put("title",title);
            obj.put("cmt",cmt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent().getUserPersonalAPIService()
                .savePlan(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response.isSuccess()) {
                            getView().savePlan(response.getData().booleanValue());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });


    }

    /**
     * Lists the models under cmt one page at a time. For example, page 2 with 10 items per page
     * sends pageNum 2 and pageSize 10 in the body.
     */
    public void listModel(int cmt, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject obj = new JSONObject();
        try {
            obj.put("cmt",cmt);
            obj.put("pageNum",pageNum);
            obj.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent().getUserPersonalAPIService()
                .listModel(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<listModelResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(listModelResponse response) {
                        if (response.isSuccess()) {
                            getView().listModel(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });


    }

    /**
     * Requests an upload token. Unlike most calls here, no App token is passed to qiniuToken, and
     * a successful result goes to the view's QiniuToken.
     */
    public void getUploadToken(){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService()
                .qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiniuTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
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

    /**
     * Fetches classification data for the given model without the App token. Only a successful
     * response reaches the view; any other response is dropped with no navToLogin, unlike the
     * other requests in this class.
     */
    public void collocationClassify(int model){
        getView().showProgress();
        getAppComponent().getUserPersonalAPIService()
                .collocationClassify(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollocationClassifyResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(CollocationClassifyResponse response) {
                        if (response.isSuccess()) {
                            getView().CollocationClassify(response.getData());
                        }
                    }
                });


    }

    /**
     * Loads a page of models of one type, sending type, pageNum and pageSize in the JSON body.
     */
    public void model(int type, int pageNum, int pageSize){
        getView().showProgress();
        JSONObject obj = new JSONObject();
        try {
            obj.put("type",type);
            obj.put("pageNum",pageNum);
            obj.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), obj.toString());
        getAppComponent().getUserPersonalAPIService()
                .model(App.getToken(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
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

    /**
     * Starts the SVG download on a new plain thread and returns at once. Nothing tells the view
     * when the download ends, and tmpeFileName changes only if the download result is 0.
     */
    public void StartDownloadSVGThread(String url){
        downloadSVGThread svgThread = new downloadSVGThread(url);
        svgThread.start();
    }


    /**
     * Recolors the element with the given id in the current SVG file by passing the file's stream
     * to DomPersonService.changeColor, which returns a new path or null. This runs on the calling
     * thread and calls the view directly. tmpeFileName must already be set, either by the download
     * thread or through setTmpeFileName.
     */
    public void changeColor(String id,String color){
        File file = new File(tmpeFileName);
        if(file.exists())
        {
            try {
                InputStream inStream = new FileInputStream(file);
                String filePath = DomPersonService.changeColor(inStream,id,color);
                // A null result is reported as ChangeErro. Exceptions are printed and also
                // reported as ChangeErro.
                if(filePath == null){
                    getView().ChangeErro();
                }else {
                    // Replacing the path makes the next changeColor read the recolored file, so
                    // successive calls build on each other's colors.
                    tmpeFileName = filePath;
                    getView().ChangeSuccess(filePath);
                }
            }catch(Exception e)
            {
                e.printStackTrace();
                getView().ChangeErro();
            }

        }else{
            // A missing file is only logged; the view receives neither ChangeSuccess nor
            // ChangeErro.
            Log.e("downloadSVGThread","文件不存在");
        }
    }

    /**
     * A non-static inner thread, so run() can write the enclosing presenter's tmpeFileName
     * directly.
     */
    class downloadSVGThread extends Thread {
        public String url;
        public downloadSVGThread(String url){
            this.url = url;
        }

        public void run(){
            HttpDownloader httpDownloader = new HttpDownloader();
            // The file name is the current time in milliseconds plus ".svg". This keeps one
            // download from overwriting an earlier one unless two start in the same millisecond.
            String fileName = (new Date()).getTime() + ".svg";
            int i = httpDownloader.downloadFiles(url,"Obrorex", fileName);
            System.out.println("下载结果：" + i);
            // Only a result of 0 records the path. Any other result leaves tmpeFileName unchanged.
            // The path is rebuilt from the app's external folder and the same "Obrorex" folder name
            // passed to downloadFiles, e.g. <folder>/Obrorex/1000.svg.
            if(i == 0){
                tmpeFileName = App.getExternalDir() + File.separator + "Obrorex"+ File.separator + fileName;
            }
        }
    }

    /**
     * Path of the SVG that changeColor edits. It is volatile so that a write from the download
     * thread is seen by whichever thread later calls changeColor. It is written by the download
     * thread, by changeColor and by setTmpeFileName.
     */
    volatile String tmpeFileName;


    /**
     * Returns the path last set by a download, a recolor or setTmpeFileName; the value is null
     * until one of them runs.
     */
    public String getTmpeFileName() {
        return tmpeFileName;
    }

    /**
     * Lets a caller point changeColor at an existing file without downloading one first.
     */
    public void setTmpeFileName(String tmpeFileName) {
        this.tmpeFileName = tmpeFileName;
    }
}
