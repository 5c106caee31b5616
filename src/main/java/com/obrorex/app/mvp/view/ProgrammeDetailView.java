/*
 * Callbacks that hand a plan detail result to an implementing screen and signal a plan like with
 * no arguments.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.PlanDetailResponse;

public interface ProgrammeDetailView extends BaseView {
    void PlanDetail(PlanDetailResponse.PlanDetailResult result);
    void planGiveGood();
}
