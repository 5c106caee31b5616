/*
 * Response holding an articleId plus the article's title and content text.
 */
package com.obrorex.app.bean;

public class myarticleInfoResponse extends BaseResponse<myarticleInfoResponse.myarticleInfoResult> {

    public static class myarticleInfoResult {
        public int articleId;
        public String content;
        public String title;

    }
}
