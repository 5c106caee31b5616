package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 头条实体类
 */
public class HeadlineResponse extends BaseResponse<HeadlineResponse.HeadlineResult>{

    /**
     * The payload is the list itself, with no total count.
     */
    public static class HeadlineResult extends ArrayList<HeadlineItem>{}

    public static class HeadlineItem implements Serializable{
        /**
         * questionId : 2
         * content : 你好啊
         * voice :
         * title : 我与郡主洗尽铅华
         */

        public int questionId;//文章id
        public String headImg;//头像
        public String content;//内容
        public String nickname;//昵称
        public String voice;//语音
        public String title;//标题

    }
}
