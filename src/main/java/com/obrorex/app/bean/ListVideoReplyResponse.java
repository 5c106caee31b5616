/*
 * Video comment list: the result pairs an int total with comment items carrying author details,
 * counters, a timestamp, an image path, content and the current like state.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频评论列表实体类
 */

public class ListVideoReplyResponse extends BaseResponse<ListVideoReplyResponse.ListVideoReplyResult>{

    public static class ListVideoReplyResult {

        public int total;

        public List<ListVideoReplyItem> data;
    }

    public static class ListVideoReplyItem {
        /**
         * replyNum : 1
         * readNum : 1
         * goodNum : 1
         * careateTime : 1489810072000
         * img : /upload/file/作品.jpg
         * id : 4
         * title : 123
         * content : 121222
         */
        public String headImg;
        public String nickname;
        public int replyNum;
        public int readNum;
        public int goodNum;
        /**
         * Gson reads this long from the JSON key careateTime, as 1489810072000 in the sample.
         */
        @SerializedName("careateTime")
        public long createTime;
        public String img;
        public int id;
        public String title;
        public String content;
        public boolean isGiveGood;
    }
}
