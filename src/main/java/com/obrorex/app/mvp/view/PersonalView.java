/*
 * Callbacks through which a personal screen receives editable info, major lists, basic info, help
 * text and a token string, plus the outcomes of two applications.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;

public interface PersonalView extends BaseView {
    void showEditInfo(showEditInfoResponse.showEditInfoResult result);
    void QiniuToken(String token);
    void qaMajorList(qaMajorListResponse.qaMajorListResult result);
    void basicInfo(basicInfoResponse.basicInfoResult result);
    void helpMessage(helpMessageResponse.helpMessagResult result);
    /**
     * ApplyAbility receives a boxed Integer instead of a flag, and applyFauit receives a failure
     * message string.
     */
    void ApplyAbility(Integer result);
    void applyFauit(String message);
    void applySeniority(Boolean resultBoolean);
}
