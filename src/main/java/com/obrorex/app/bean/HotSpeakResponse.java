package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 热门说说列表实体类
 */
public class HotSpeakResponse extends BaseResponse<HotSpeakResponse.HotSpeakResult>{

    public static class HotSpeakResult extends ArrayList<HotSpeakItem>{}

    public static class HotSpeakItem{
        /**
         * subTime : 2017-02-17 17:54:00
         * participantNum : 购买次数
         * sId : 1
         * nickName : 管理员一号
         * title : 标题１
         * typename : 类型1
         * headImg :
         * theme : 湖南股东的
         */

        public String subTime;//提交时间
        /**
         * An int, although the sample shows descriptive text for this key.
         */
        public int participantNum;//参与人数
        public int sId;//说说id
        public String nickName;//昵称
        public String title;//标题
        public String typename;//所属类型
        public String headImg;//头像
        public String theme;//主题
    }
}
