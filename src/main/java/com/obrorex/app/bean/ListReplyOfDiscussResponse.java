/*
 * Reply list for a post: the result holds an int total and reply items, each carrying ids, author
 * details, content, the like state and a like count.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回复此贴列表实体类
 */

public class ListReplyOfDiscussResponse extends BaseResponse<ListReplyOfDiscussResponse.ListReplyOfDiscussResult>{

    public static class ListReplyOfDiscussResult {

        public int total;

        public List<ListReplyOfDiscussItem> data;
    }

    /**
     * Only the item type is Serializable, so a single reply can be serialized apart from the list.
     */
    public static class ListReplyOfDiscussItem  implements Serializable{
        /**
         * id : 6
         * createTime : 1489287544000
         * content : 1回复内容1
         * title : null回复
         * uId : 19
         */
        public int commentId;
        public String nickname;//昵称
        public String headImg;//头像
        public int id;
        public long createTime;
        public String content;//内容
        public String title;
        public String profile;//用户简介
        public boolean isGiveGood;
        public int goodNum;
        public int uId;
    }
}
