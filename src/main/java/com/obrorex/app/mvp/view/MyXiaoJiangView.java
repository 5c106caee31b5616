/*
 * Callbacks that give an implementing screen joined speak entries, speak types, a token string and
 * a primitive add flag.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.joinSpeakListResponse;

public interface MyXiaoJiangView extends BaseView {
    void addSpeak(boolean result);
    void QiniuToken(String token);
    void joinSpeakList(joinSpeakListResponse.joinSpeakListResult result);
    void speakType(SpeakTypeResponse.SpeakTypeResult result);
}
