/*
 * Response shape for one article with author data, aTitle, profile, content, images, chargeType,
 * goodNum, lookNum and alreadyGiveGood.
 */
package com.obrorex.app.bean;

public class peekArticleResponse extends BaseResponse<peekArticleResponse.peekArticleResult> {

    public static class peekArticleResult {
        public int uId;
        public String headImg;
        public String nickname;
        public String aTitle;
        public String profile;
        public String content;
        public int chargeType;
        public int articleId;
        public String images;
        /**
         * False when never set, the same as not liked.
         */
        public boolean alreadyGiveGood;
        public int goodNum;
        public int lookNum;

    }
}
