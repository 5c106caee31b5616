/*
 * Two callbacks let an implementing screen receive a banner result and a match list result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.matchListResponse;

public interface ActivityListView extends BaseView {
    void getHomeBanner(BannerResponse.BannerResult result);
    void matchList(matchListResponse.matchListResult result);
}
