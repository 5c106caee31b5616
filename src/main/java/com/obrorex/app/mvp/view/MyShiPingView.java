/*
 * Callbacks that give an implementing screen a video list, a plan list, a token string and a
 * primitive upload flag.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;

public interface MyShiPingView extends BaseView {
    void listVideo(MyListVideoResponse.ListVideoResult result);
    void QiniuToken(String token);
    void uploadVideo(boolean result);
    void ListPlan(MyListPlanResponse.ListPlanResult result);
}
