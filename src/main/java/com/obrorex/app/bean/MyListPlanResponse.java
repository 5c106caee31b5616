/*
 * The plan list payload holds an int total and items with a state, counts, image paths, title and
 * nickname.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的声画计划列表实体类
 */
public class MyListPlanResponse extends BaseResponse<MyListPlanResponse.ListPlanResult>{

    public static class ListPlanResult {
        public int total;

        public List<ListPlanItem> data;
    }

    public static class ListPlanItem {

        /**
         * state : 1
         * goodNum : 0
         * careateTime : 1489884850000
         * img : ["/upload/file/作品.jpg"]
         * id : 31
         * lookNum : 0
         * title : 计划标题
         * nickname : null
         */

        public int state;
        public String goodNum;
        /**
         * This maps careateTime to a String, while NewestPlanResponse and SearchListPlanResponse
         * read it as a long; Gson accepts a numeric token such as 1489884850000 and keeps its
         * digits as text.
         */
        @SerializedName("careateTime")
        public String createTime;
        public int id;
        public List<String> img;
        public String lookNum;
        public String title;
        public String nickname;
    }
}
