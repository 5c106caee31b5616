/*
 * Paged forum list whose entries carry author data, images, title, read and reply counts, and
 * createTime held as a String.
 */
package com.obrorex.app.bean;

import java.util.List;

public class forumListResponse extends BaseResponse<forumListResponse.forumListResult> {
    public static class forumListResult {
        public int total;
        public List<forumListItem> data;
    }

    public static class forumListItem {
        public int forumId;
        public String nickname;
        public String headImg;
        public String images;
        public String title;
        public int readNumber;
        public int replyNumber;
        public String createTime;


    }
}
