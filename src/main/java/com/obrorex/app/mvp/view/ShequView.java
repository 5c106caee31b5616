/*
 * Callbacks that give a community screen the community list, the user's communities and hot
 * communities.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.GetCommunityListResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.MyCommunityResponse;

public interface ShequView extends BaseView {
    void GetCommunityList(GetCommunityListResponse.GetCommunityListResult result);
    /**
     * MyCommunity takes MyCommunityResponse's nested HotCommunityResult, a different type from the
     * one getHotCommunity takes, despite the shared name.
     */
    void MyCommunity(MyCommunityResponse.HotCommunityResult result);
    void getHotCommunity(HotCommunityResponse.HotCommunityResult result);
}
