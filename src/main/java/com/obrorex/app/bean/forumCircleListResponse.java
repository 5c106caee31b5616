/*
 * Paged circle list that matches articleCircleListResponse field for field, with each
 * circleListItem nesting its CommentItem replies.
 */
package com.obrorex.app.bean;

import java.util.List;

public class forumCircleListResponse extends BaseResponse<forumCircleListResponse.circleListResult> {

    public static class circleListResult {
        public int total;
        public List<circleListItem> data;

    }

    public static class circleListItem {
        public int circleId;
        public String headImg;
        public String nickname;
        public String content;
        public String subTime;
        public int uId;
        /**
         * Item-level total, separate from the list-level total in circleListResult.
         */
        public int total;
        public int goodNumber;


        /**
         * Null until assigned; check before iterating.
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
