package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 范本实体类
 */
public class GetModelResponse extends BaseResponse<GetModelResponse.GetModelResult>{

    public static class GetModelResult extends ArrayList<GetModelItem>{}

    /**
     * Serializable, so any field added here must be serializable too.
     */
    public static class GetModelItem implements Serializable{
        /**
         * headImg : xxxxx
         * content : 标签３
         * title : 标题３
         * questionId : 2
         * voice :
         */

        public String headImg;//头像
        public String content;//内容
        public String title;//标题
        /**
         * A String here, while HeadlineItem holds questionId as an int.
         */
        public String questionId;//文章id
        public String voice;//语音
        public String nickname;//昵称
    }
}
