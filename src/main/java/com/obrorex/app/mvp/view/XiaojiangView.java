/*
 * Callbacks through which a presenter delivers the hot-speak result and the speak list result to
 * its view.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.speakListResponse;

public interface XiaojiangView extends BaseView {
    void getHotSpeak(HotSpeakResponse.HotSpeakResult result);
    void getSpeakList(speakListResponse.speakListResult result);
}
