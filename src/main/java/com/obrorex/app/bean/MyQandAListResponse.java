package com.obrorex.app.bean;

import java.util.List;

public class MyQandAListResponse extends BaseResponse<MyQandAListResponse.MyQandAListResult>{

    public static class MyQandAListResult {
        public int total;

        public List<MyQandAListItem> data;
    }

    /**
     * Mixes int counts with String text; careateTime is kept as a String.
     */
    public static class MyQandAListItem {


        /**
         * reward : 11
         * replyNum : 2
         * readNum : 3
         * careateTime : 1489811710000
         * content : 刚才
         * state : 0
         */

        public String headImg;
        /**
         * An int, so a reward cannot carry a fractional amount.
         */
        public int reward;//打赏量
        public int replyNum;//评论量
        public int readNum;//观察量
        public String nickname;//昵称
        public String careateTime;//创建时间
        /**
         * Expect a shortened form of long descriptions here, not the full text.
         */
        public String content;//问答内容
        public int state;//状态
        /**
         * type-1：提问，2回答，3问答
         */
        public int type;//提.回.问 1,2,3
        public int questionId;//问答id
        /**
         * "nickname : string,
         "headImg : string,
         "readNum: int,
         "createTime : long Unix 数值
         "content : string, 问答简述（描述超过15字，系统只截取前段填充）
         "reward": int 打赏数额  int  可以为0
         "state : int(0,正常｜-1,删除)
         */
    }
}
