/*
 * Video search payload: an int total and items with a charge type, a timestamp, an id, an image
 * path, a subtitle, a play count and a title.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索视频列表实体类
 */

public class SearchVideoListResponse extends BaseResponse<SearchVideoListResponse.videoListResult>{

    public static class videoListResult {

        public int total;

        public List<videoListItem> data;
    }

    public static class videoListItem {

        /**
         * chargeType : 1
         * careateTime : 1489874536000
         * img : /upload/file/作品.jpg
         * subtitle : 121
         * playNum : 1
         * title : 1
         */

        public int chargeType;
        /**
         * Gson reads the JSON key careateTime into this long, for example 1489874536000.
         */
        @SerializedName("careateTime")
        public long createTime;
        public int id;
        public String img;
        public String subtitle;
        public int playNum;
        public String title;
    }
}
