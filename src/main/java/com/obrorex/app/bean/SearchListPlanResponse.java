/*
 * Plan search payload: an int total plus items with a state, like and view counts kept as strings,
 * a timestamp, image paths, a title and a nickname.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索计划列表实体类
 */
public class SearchListPlanResponse extends BaseResponse<SearchListPlanResponse.ListPlanResult>{

    public static class ListPlanResult {
        
        public int total; //计划总数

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
         * careateTime binds to a long here but to a String in MyListPlanResponse, so the two item
         * types cannot be swapped.
         */
        @SerializedName("careateTime")
        public long createTime;
        public int id;
        public List<String> img;
        public String lookNum;
        public String title;
        public String nickname;
    }
}
