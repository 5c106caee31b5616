package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频列表实体类
 */
public class ListVideoResponse extends BaseResponse<ListVideoResponse.ListVideoResult>{

    public static class ListVideoResult {
        
        public int total;

        /**
         * No initializer, so data stays null until set.
         */
        public List<ListVideoItem> data;
    }

    public static class ListVideoItem {


        /**
         * readNum : 0
         * chargeType : 0
         * careateTime : 1489402299000
         * img :
         * id : 1
         * playNum : 0
         * title : 111
         */

        public int readNum;//阅读数
        public int chargeType;//是否收费 0-为收，1-已收
        /**
         * Long, since sample values such as 1489402299000 exceed the int range.
         */
        @SerializedName("careateTime")
        public long createTime;//创建时间
        public String img;//图片地址
        public String content;//副标题
        public int id;//视频id
        public int playNum;//播放数
        public String title;//标题
    }
}
