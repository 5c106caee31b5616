package com.obrorex.app.bean;

import java.util.List;

/**
 * 某回复的评论列表
 */
public class ListDiscussReplyCommentResponse extends BaseResponse<ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult>{

    public static class ListDiscussReplyCommentResult {

        public int total;

        public List<ListDiscussReplyCommentItem> data;
    }

    public static class ListDiscussReplyCommentItem {
        /**
         * id : 6
         * createTime : 1489287544000
         * content : 1回复内容1
         * title : null回复
         * isFollow : true
         * uId : 19
         * img : sdf,asd,
         */

        public String nickname;//昵称
        public String headImg;//头像
        public int id;//id
        /**
         * Long, since sample values such as 1489287544000 exceed the int range.
         */
        public long createTime;//创建时间
        public String content;//内容
        public String title;//标题
        public boolean isFollow;//是否关注
        public int uId;//用户id
        public boolean isGiveGood;
        /**
         * The sample value is comma-separated and ends in a comma; callers that split it must
         * handle that.
         */
        public String img;
    }
}
