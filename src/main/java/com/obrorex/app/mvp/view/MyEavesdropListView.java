/*
 * One callback hands an implementing screen the buy list result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.BuyListResponse;

public interface MyEavesdropListView extends BaseView {
    void BuyList(BuyListResponse.BuyListResult result);
}
