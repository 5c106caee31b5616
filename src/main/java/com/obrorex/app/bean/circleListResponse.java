/*
 * Paged circle list with the same nested item and CommentItem reply shape as
 * articleCircleListResponse.
 */
package com.obrorex.app.bean;

import java.util.List;

public class circleListResponse extends BaseResponse<circleListResponse.circleListResult> {

    public static class circleListResult {
        /**
         * Package-private, unlike data, so only code in com.obrorex.app.bean can read it directly.
         */
        int total;
        public List<circleListItem>data;

    }
    public static class circleListItem {
        public int circleId;
        public String headImg;
        public String nickname;
        public String content;
        public String subTime;
        public int uId;
        public int total;
        public int goodNumber;
        /**
         * Null until assigned; check it before iterating the replies.
         */
        public List<CommentItem> SecondComment;

    }
    public static class CommentItem {
        public int chatId;
        public int uid;
        public String qname;
        public String nickname;
        public int qid;
        public int commentId;
        public String content;

    }
}
