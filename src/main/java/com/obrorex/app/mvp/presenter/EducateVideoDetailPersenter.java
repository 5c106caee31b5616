/*
 * Presenter for education-video screens whose only logic of its own is a paging overload that
 * packs page number and size into a JSON object and hands it to the inherited
 * listVideo(JSONObject).
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.mvp.view.EducateVideoDetailView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for an education video: detail, more videos, comments and likes.
 */
public class EducateVideoDetailPersenter extends BaseVideoDetailPersenter<EducateVideoDetailView> {
    public EducateVideoDetailPersenter(App app) {
        super(app);
    }

    //更多视频
    public void listVideo(int pageNum, int pageSize) {
        JSONObject Data = new JSONObject();
        try {
            Data.put("pageNum", pageNum);
            Data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This overload itself neither shows progress nor sends anything; the request is left
        // entirely to the inherited method.
        listVideo(Data);
    }
}
