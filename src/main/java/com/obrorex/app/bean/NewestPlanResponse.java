/*
 * The plan list payload holds an int total and plan items, each with a view count kept as a
 * String, a timestamp, an id, a list of image paths and a title.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 最新计划实体类
 */
public class NewestPlanResponse extends BaseResponse<NewestPlanResponse.NewestPlanResult>{

    public static class NewestPlanResult {

        /**
         * total : 4
         * data : [{"lookNum":"0","careateTime":1489808314000,"img":["/upload/file/作品.jpg","/upload/file/作品.jpg"],"id":1,"title":"计划"},{"lookNum":"100","careateTime":1489808310000,"img":["/upload/file/作品.jpg"],"id":2,"title":"计划计划"},{"lookNum":"0","careateTime":1487947984000,"img":["/upload/d46d793aa15315661d109000d21118f6.jpg"],"id":3,"title":"head"},{"lookNum":"0","careateTime":1487872298000,"img":["/upload/file/4Minimannikinsettomybabyskitintoy1500BJD11212New8eyesDoll(7).jpg"],"id":4,"title":"我的计划"}]
         */
        public int total;

        public List<NewestPlanItem> data;
    }

    public static class NewestPlanItem {
        /**
         * lookNum : 0
         * careateTime : 1489808314000
         * img : ["/upload/file/作品.jpg","/upload/file/作品.jpg"]
         * id : 1
         * title : 计划
         */

        public String lookNum;//浏览量
        /**
         * Gson maps the JSON key careateTime to this long, for example 1489808314000.
         */
        @SerializedName("careateTime")
        public long createTime;//创建时间
        public int id;//计划id
        /**
         * One plan may carry several image paths; the first sample item has two.
         */
        public List<String> img;//图片地址数组
        public String title;//标题
    }
}
