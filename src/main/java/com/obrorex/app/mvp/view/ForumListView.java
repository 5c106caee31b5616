/*
 * Callbacks that give an implementing screen the forum list, a boxed save flag and a token string.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.forumListResponse;

public interface ForumListView extends BaseView {
    public void forumList(forumListResponse.forumListResult result);
    public void SaveDiscuss(Boolean result);
    void QiniuToken(String token);
}
