package com.obrorex.app.bean;

import java.util.List;

/**
 * 帖子列表实体类
 */
public class MainPostResponse extends BaseResponse<MainPostResponse.MainPostResult>{



    public static class MainPostResult {

        public int total;

        public List<MainPostItem> data;
    }

    public static class MainPostItem {


        /**
         * headImg :
         * images :
         * nickname : iOS技能测试
         * replyNumber : 3
         * title : hnoi
         * createTime : 1489320066000
         * content : 哈哈哈
         * forumId : 2
         * readNumber : 45
         */

        public String headImg;//头像
        /**
         * images is a single String, not a list.
         */
        public String images;//图片
        public int forumId;//帖子id
        public String nickname;//昵称
        public int readNumber;//阅读数
        public int replyNumber;//回复数
        public String title;//帖子标题
        /**
         * A String here although the sample value is numeric, so parse it before comparing.
         */
        public String createTime;//创建时间
        public String content;//内容
    }
}
