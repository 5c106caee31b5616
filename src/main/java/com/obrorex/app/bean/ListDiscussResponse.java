package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 帖子列表实体类
 */
public class ListDiscussResponse extends BaseResponse<ListDiscussResponse.ListDiscussResult>{


    public static class ListDiscussResult {

        public int total;//热帖数

        /**
         * No initializer, so data stays null until set.
         */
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

        public int replyNum;//回复数
        /**
         * Long, since sample values such as 1489276683000 exceed the int range.
         */
        @SerializedName("careateTime")
        public long createTime;//创建时间
        public String headImg;//头像
        public int id;
        public String nickname;//昵称
        public int readNum;//阅读数
        public String title;//标题
    }
}
