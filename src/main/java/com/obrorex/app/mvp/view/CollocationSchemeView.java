/*
 * Two callbacks hand an implementing screen the collocation classification result and the plan
 * list result, each typed by its response bean's nested class.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListPlanResponse;

public interface CollocationSchemeView extends BaseView {
    void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult result);
    void ListPlan(ListPlanResponse.ListPlanResult result);
}
