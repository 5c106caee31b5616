/*
 * One callback hands an implementing screen the class list result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.MyclassListResponse;

public interface MyPeiXunView extends BaseView {
    void MyclassList(MyclassListResponse.MyclassListResult result);
}
