/*
 * Callbacks through which a home screen receives banners, community types, headlines, new
 * questions, hot communities, speak types and a headline list. Each takes the nested result class
 * of its own response bean.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.HeadlineResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.bean.headlinesListResponse;

public interface HomeView extends BaseView {
    void getHomeBanner(BannerResponse.BannerResult result);
    void getTypeOfCommunityResponse(TypeOfCommunityResponse.TypeOfCommunityResult result);
    void getHeadline(HeadlineResponse.HeadlineResult result);
    void NewQuestionList(NewQuestionListResponse.NewQuestionListResult result);
    void getHotCommunity(HotCommunityResponse.HotCommunityResult result);
    void getSpeakType(SpeakTypeResponse.SpeakTypeResult result);
    /**
     * headlinesList and getHeadline take types from two different beans, HeadlineResponse and
     * headlinesListResponse, which have the same nested name but are not the same type.
     */
    void headlinesList(headlinesListResponse.HeadlineResult result);
}
