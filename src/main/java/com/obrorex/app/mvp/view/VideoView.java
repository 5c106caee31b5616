/*
 * Callbacks VideoPersenter fires with the VIP flag, the category result and one category's video
 * list after successful replies.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListVideoResponse;

public interface VideoView extends BaseView {
    void isVip(Boolean result);
    void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult result);
    void listVideo(ListVideoResponse.ListVideoResult result);
}
