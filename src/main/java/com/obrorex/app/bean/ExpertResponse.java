package com.obrorex.app.bean;

import java.util.List;

/**
 * 专家列表实体类
 */
public class ExpertResponse extends BaseResponse<ExpertResponse.ExpertResult>{

    public static class ExpertResult {
        public int total;

        public List<ExpertItem> data;
    }

    /**
     * Also the element type of ExpertInfoResult.majors, so fields added here appear there too.
     */
    public static class ExpertItem {


        /**
         * uId : 1
         * headImg :
         * answerNum : 0
         * profile :
         * identity : 1
         * cost : 15
         * id : 1
         * title : 画画的
         * evaluate : 5
         * concernNum : 0
         */

        public int uId;//用户id
        public String nickname;//昵称
        public String headImg;//头像地址
        public int answerNum;//提问数
        public String profile;//专家描述
        /**
         * An int here, while ExpertInfoResult holds identity as a String.
         */
        public int identity;//身份
        public int cost;//私聊价格
        public int id;
        public String title;//题目
        public int evaluate;//评分
        public int concernNum;//关注数
    }
}
