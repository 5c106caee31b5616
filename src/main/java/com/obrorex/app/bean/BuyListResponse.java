/*
 * The payload pairs an int total with a list of entries, each holding reply and read counters,
 * author nickname and avatar, content, a state code and several ids.
 */
package com.obrorex.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyListResponse extends BaseResponse<BuyListResponse.BuyListResult>{

    public static class BuyListResult {
        public int total;

        public List<BuyListItem> data;
    }

    public static class BuyListItem {

        /**
         * replyNum : 1
         * readNum : 1
         * careateTime : 1489808314000
         * articleId : 1
         * type : 25
         * id : 2
         * content : 你好啊
         */

        public int replyNum;//回复数
        public int readNum;//阅读数
        /**
         * Gson fills createTime from the JSON key careateTime, as a long such as 1489808314000 in
         * the sample above.
         */
        @SerializedName("careateTime")
        public long createTime;//创建时间
        public int articleId;//问答 id
        public int type;
        public int id;
        public String headImg;
        public String nickname;
        public String content;//内容
        public int state;//问答状态，0-正常,-1-删除
        public int stealNum;
        public int questionId;

    }
}
