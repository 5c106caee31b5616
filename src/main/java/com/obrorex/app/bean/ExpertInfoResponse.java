package com.obrorex.app.bean;

import java.util.List;

public class ExpertInfoResponse extends BaseResponse<ExpertInfoResponse.ExpertInfoResult>{

    public static class ExpertInfoResult {
        /**
         * majors : [{"name":"生活"},{"name":"艺术品"},{"name":"美妆"}]
         * headImg :
         * answerNum : 0
         * isfollow : false
         * profile : 很赞
         * identity : 设计师
         * cost : 15
         * title : a
         * evaluate : 5
         * concernNum : 0
         */

        public String headImg; //头像地址
        /**
         * The counts here are Strings, unlike the int counts in ExpertResponse.
         */
        public String answerNum;//提问数
        public String nickname;//昵称
        public boolean isfollow;//是否关注
        public String profile;//专家描述
        public String identity;//身份
        public String title;
        public String concernNum;//关注数
        public int evaluate;//评分
        public int cost;
        /**
         * Uses ExpertResponse.ExpertItem, so changing that class changes how majors are read; the
         * local ExpertItem below is separate.
         */
        public List<ExpertResponse.ExpertItem> majors;


    }

    public static class ExpertItem{
        public String name;
    }
}
