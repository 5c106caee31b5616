/*
 * One callback receives the community type result; the explicit public modifier adds nothing,
 * since interface methods are public anyway.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.TypeOfCommunityResponse;

public interface CommunityListView extends BaseView {
    public void getTypeOfCommunityResponse(TypeOfCommunityResponse.TypeOfCommunityResult result);
}
