/*
 * One callback hands an implementing screen the speak type result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.SpeakTypeResponse;

public interface SpeackListView extends BaseView {
    void speakType(SpeakTypeResponse.SpeakTypeResult result);
}
