/*
 * Callbacks that deliver the discussion list, a boxed save flag and a token string to an
 * implementing screen.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.ListDiscussResponse;

public interface DiscussView extends BaseView {
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult result);

    void SaveDiscuss(Boolean result);

    void QiniuToken(String token);
}
