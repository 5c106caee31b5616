/*
 * Callbacks through which TrainingCoursePersenter hands each successful reply's data to the course
 * screen, on top of the BaseView calls.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;

public interface TrainingCourseView extends BaseView {
    void classList(classListResponse.classListResult result);
    void styleList(styleListResponse.styleListResult result);
    void classInfo(classInfoResponse.classInfoResult result);
}
