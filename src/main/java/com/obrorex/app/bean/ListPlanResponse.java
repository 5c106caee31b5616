package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPlanResponse extends BaseResponse<ListPlanResponse.ListPlanResult>{

    public static class ListPlanResult {
        public int total; //计划总数

        public List<ListPlanItem> data;
    }

    public static class ListPlanItem {

        /**
         * goodNum : 0
         * careateTime : 1489884850000
         * img : ["/upload/file/作品.jpg"]
         * id : 31
         * lookNum : 0
         * title : 计划标题
         */

        public String goodNum;//点赞数
        /**
         * Long, since 1489884850000 exceeds the int range.
         */
        @SerializedName("careateTime")
        public long createTime;//创建时间
        public int id;//计划id
        public List<String> img;//图片地址数组
        public String lookNum;//查看数
        public String title;//标题
    }
}
