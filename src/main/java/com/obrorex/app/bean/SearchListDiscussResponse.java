/*
 * Post search payload: an int total plus items with reply and read counts, a timestamp, an avatar,
 * an id, a nickname and a title.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索帖子列表实体类
 */
public class SearchListDiscussResponse extends BaseResponse<SearchListDiscussResponse.ListDiscussResult>{


    public static class ListDiscussResult {

        public int total;

        public List<ListDiscussItem> data;
    }

    public static class ListDiscussItem {
        /**
         * replyNum : 1
         * careateTime : 1489276683000
         * headImg : asdad
         * id : 3
         * readNum : 1
         * title : asd 123
         */

        public int replyNum;
        /**
         * This reads the JSON key careateTime into a long, as 1489276683000 in the sample.
         */
        @SerializedName("careateTime")
        public long createTime;
        public String headImg;
        public int id;
        public String nickname;
        public int readNum;
        public String title;
    }
}
