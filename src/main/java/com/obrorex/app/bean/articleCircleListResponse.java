/*
 * Shape of a paged circle-post list: circleListResult pairs a total with circleListItem entries,
 * and each entry nests its CommentItem replies under SecondComment.
 */
package com.obrorex.app.bean;

import java.util.List;

public class articleCircleListResponse extends BaseResponse<articleCircleListResponse.circleListResult> {


    public static class circleListResult {
        public int total;
        public List<circleListItem> data;
    }

    public static class circleListItem {

        public int circleId;
        public int total;
        public String nickname;
        public String headImg;
        public String content;
        public String subTime;
        public int uId;

        public int goodNumber;
        /**
         * Holds this post's CommentItem replies; it stays null unless something assigns it, so
         * check before iterating.
         */
        public List<CommentItem> SecondComment;
    }

    public static class CommentItem {
        public int uid;
        public String qname;
        public String nickname;
        public int chatId;
        public int commentId;
        public int qid;
        public String content;

    }
}
