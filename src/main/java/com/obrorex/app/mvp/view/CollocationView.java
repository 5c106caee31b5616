/*
 * Two callbacks pass an implementing screen the banner result and the newest plan result, each
 * nested in its own response bean.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.NewestPlanResponse;

public interface CollocationView extends BaseView{
    void getHomeBanner(BannerResponse.BannerResult result);
    void getNewestPlanResponse(NewestPlanResponse.NewestPlanResult result);
}
