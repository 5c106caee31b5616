/*
 * The video list payload holds an int total and items with counts, a timestamp, an image path, a
 * name and a title.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的视频列表实体类
 */
public class MyListVideoResponse extends BaseResponse<MyListVideoResponse.ListVideoResult>{

    public static class ListVideoResult {
        public int total;

        public List<ListVideoItem> data;
    }

    public static class ListVideoItem {

        /**
         * readNum : 1
         * careateTime : 1489815418000
         * img : /upload/file/作品.jpg/upload/file/作品.jpg
         * id : 7
         * playNum : 1
         * name : null
         * title : 11
         */

        public int readNum;
        /**
         * careateTime is read into a String here; Gson takes a numeric token like 1489815418000
         * and stores its digits as text.
         */
        @SerializedName("careateTime")
        public String createTime;
        public String img;
        public int id;
        public int playNum;
        public String name;
        public String title;
    }
}
