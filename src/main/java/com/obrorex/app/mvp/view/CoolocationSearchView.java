/*
 * Callbacks that give a search screen discussion, plan and video search results, plus a membership
 * flag.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.bean.SearchVideoListResponse;

public interface CoolocationSearchView extends BaseView{
    void SearchListDiscuss(SearchListDiscussResponse.ListDiscussResult result);

    void searchListPlan(SearchListPlanResponse.ListPlanResult result);

    void SearchVideoList(SearchVideoListResponse.videoListResult result);

    /**
     * isVip takes a boxed Boolean, so besides true or false it may receive null.
     */
    void isVip(Boolean result);
}
