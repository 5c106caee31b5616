/*
 * Response shape for a paged article list: a total count plus articleListItem entries, each
 * carrying author data, counts and the viewer's like state.
 */
package com.obrorex.app.bean;

import java.util.List;

public class articleListResponse extends BaseResponse<articleListResponse.articleListResult> {
    public static class articleListResult {
        public int total;
        public List<articleListItem> data;
    }

    public static class articleListItem {
        public int articleId;
        public int uId;
        public String nickname;
        public String headImg;
        public String profile;
        public int chargeType;
        public String title;
        public String content;
        public int goodNum;
        public int lookNum;
        public int total;
        /**
         * A primitive boolean, so it reads false when never set, the same as not liked.
         */
        public boolean alreadyGiveGood;

        public boolean isOfficial;
    }

}
