/*
 * Answer list payload: an int total plus answer items carrying the author, the question title, the
 * answer type, a voice link and duration, counters and the like state.
 */
package com.obrorex.app.bean;

import java.util.List;

public class answerListResponse extends BaseResponse<answerListResponse.answerListResult> {

    public static class answerListResult {

        public int total;

        public List<answerListItem> data;
    }

    public static class answerListItem {

        /**
         * 答主用户id
         */
        public int uId;
        /**
         * 答主昵称
         */
        public String nickname;
        /**
         * 回答问题的id
         */
        public int answerId;
        /**
         *  问题标题, 回答的问题标题
         */
        public String title;
        public String profile;
        /**
         * 当前登录用户是否已经点赞了本篇回答 true/false
         */
        public boolean alreadyGiveGood;
        /**
         * 回答的问题的类型：0纯文字回答,1音频回答,2 图片＋文字回答
         */
        public int type;
        /**
         * 试听音频链接
         */
        public String voice;
        /**
         * 音频时长
         */
        public String duration;
        /**
         * lookNum and goodNum are ints, while careateTime stays a String bound by its literal JSON
         * key, with no SerializedName.
         */
        public String headImg;
        public int lookNum;
        public String careateTime;
        public String content;
        public int goodNum;//点赞数
    }
}
