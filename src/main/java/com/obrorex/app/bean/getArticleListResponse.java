/*
 * Paged article list; each item carries both bTime as text and createTime as a long.
 */
package com.obrorex.app.bean;

import java.util.List;

public class getArticleListResponse extends BaseResponse<getArticleListResponse.getArticleListResult> {

    public static class getArticleListResult {
        public int total;
        public List<getArticleListItem> data;
    }

    public static class getArticleListItem {
        /**
         * Kept alongside articleId, so each item holds two separate ids.
         */
        public int answerId;
        public String nickname;
        public String headImg;
        public String bTime;
        public String title;
        public String content;
        public long createTime;
        public int articleId;

    }
}
