/*
 * Callbacks a detail screen implements so its presenter can hand it each loaded result, the
 * outcome of joining and commenting, and an error message.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.billInfoResponse;
import com.obrorex.app.bean.billListResponse;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.bean.giveFirendsResponse;
import com.obrorex.app.bean.speakInfoResponse;

public interface XiaojiangDetailsView extends BaseView {
    void speakInfoDetail(speakInfoResponse.speakInfoResult result);
    void billInfo(billInfoResponse.billInfoResult result);
    void billList(billListResponse.billListResult result);
    void circleList(circleListResponse.circleListResult result);
    /**
     * A boxed Boolean can arrive as null, so implementations should check for null before unboxing
     * it.
     */
    void joinSpeak(Boolean result);
    void giveFirends(giveFirendsResponse.giveFirendsResult result);
    /** Shows the message and closes the screen. */
    void showErro(String message);
    void addComment(Boolean result);
}
