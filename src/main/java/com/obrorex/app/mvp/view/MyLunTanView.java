/*
 * One callback passes an implementing screen the main post result.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.MainPostResponse;

public interface MyLunTanView extends BaseView {
    void MainPost(MainPostResponse.MainPostResult result);
}
