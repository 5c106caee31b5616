/*
 * Paged list of chapter comments, each with author data, title, text, an image, a numeric
 * createTime, reader counts and a follow flag.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

public class chapterCommentListResponse extends BaseResponse<chapterCommentListResponse.chapterCommentListResult>{


    public static class chapterCommentListResult {

        public int total;
        public List<chapterCommentListItem> data;

    }
    /**
     * Implements Serializable so items can go through Java object serialization; every field is an
     * int, long, boolean or String, and each of those serializes.
     */
    public static class chapterCommentListItem implements Serializable{


        /**
         * id : 1
         * title : 标题。
         * content : 内容。。
         * createTime : 1566807450
         * isGiveGood : false
         * goodNum : 0
         * replyNum : 0
         * readNum : 0
         */

        public int id;
        public String title;
        public String headImg;
        public String nickname;
        public String content;
        public String img;
        /**
         * A long number rather than formatted text.
         */
        public long createTime;
        public boolean isGiveGood;
        public int goodNum;
        public int replyNum;
        public int readNum;
        public boolean follow;

    }

}
