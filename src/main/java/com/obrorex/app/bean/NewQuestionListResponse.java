package com.obrorex.app.bean;

import java.util.List;

public class NewQuestionListResponse extends BaseResponse<NewQuestionListResponse.NewQuestionListResult>{

    public static class NewQuestionListResult{

        public int total;

        public List<NewQuestionListItem> data;
    }

    public static class NewQuestionListItem{
        /**
         * subTime : 2017-03-13 11:00:00
         * lookNum : 0
         * duration : 14
         * isFree : 0
         * questionType : -383
         * questionId : 37
         * headImg :
         * careateTime : 2017-03-13 10:00:00
         * voice :
         * title :
         * type : 1
         */
        /**
         ”nickname : 用户昵称
         “title:"标题",
         “voice":"语音",
         “duration": 时长
         “lookNum":浏览数
         “careateTime":2017-03-13 10:00:00
         “type":0纯文字问答1,音频问答,2图片及文字问答
         "isFree":是否收费 1,免费 0，收费
         */
        public String subTime;//提交时间
        public int lookNum;//浏览数
        /**
         * A String, so parse it before treating the length as a number.
         */
        public String duration;//时长
        /**
         * Compare as a String such as "1", not as an int.
         */
        public String isFree;//是否收费 1,免费 0，收费
        /**
         * The sample shows a negative value, so do not assume it is positive.
         */
        public String questionType;
        public int questionId;//话题id
        public String headImg;//头像
        /**
         * A formatted text timestamp, not a number like the createTime longs elsewhere.
         */
        public String careateTime;//创建时间
        public String voice;//语音
        public String nickname;//昵称
        public String questionContent;//内容
        public String title;//标题
        public int type;//回答的问题
        /**
         * answerId does not appear in the sample.
         */
        public int answerId;
    }
}
