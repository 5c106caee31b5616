/*
 * Response shape for one article with author data, title, content and a createTime held as a long
 * number.
 */
package com.obrorex.app.bean;

public class getExperienceArticleResponse extends BaseResponse<getExperienceArticleResponse.getExperienceArticleResult> {

    public static class getExperienceArticleResult {
        public int articleId;
        public String nickname;
        public String content;
        public String title;
        public String headImg;
        public long createTime;

    }
}
