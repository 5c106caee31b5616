/*
 * Response shape for an article's detail with a type code, voice and duration, author data, text
 * and counts.
 */
package com.obrorex.app.bean;

public class getDetailOfArticleResponse extends BaseResponse<getDetailOfArticleResponse.getDetailOfArticleResult> {
    public static class getDetailOfArticleResult {

        public int type;
        public String title;
        public String voice;
        public String duration;
        public int uId;
        public String headImg;
        public String nickname;
        public String content;
        public String subTime;
        /**
         * A String, unlike the int lookNum below, so parse it before arithmetic.
         */
        public String commentNum;
        public int lookNum;




    }
}
