package com.obrorex.app.bean;

/**
 * 帖子详情实体类
 */
public class DiscussDetailResponse extends BaseResponse<DiscussDetailResponse.DiscussDetailResult>{

    public static class DiscussDetailResult{

        /**
         * uId : 1
         * content : 一粒土
         * headImg :
         * createTime : 1489648664000
         * img : null
         * id : 1
         * title : 标题
         */

        public int uId;//用户id
        public String content;//内容
        public String headImg;//头像地址
        /**
         * Long, since sample values such as 1489648664000 exceed the int range.
         */
        public long createTime;//创建时间
        /**
         * The sample shows null for img, so readers must allow it.
         */
        public String img;
        public String nickname;//作者昵称
        public int id;//帖子id
        public String title;//标题
        public boolean follow;//是否关注
    }
}
