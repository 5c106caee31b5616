/*
 * Speech entry list response: a total count plus a list of entries, each with author, participant
 * count, title, lecturer type, theme and submit time.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 积极参与论坛活动列表
 * */
public class speakListResponse extends BaseResponse<speakListResponse.speakListResult> {

    public static class speakListResult {
        /**
         * Reported count of all entries, held apart from data and not derived from its size.
         */
        public int total;//总個數
        public List<speakListItem> data;
    }

    public static class speakListItem {
        public int sId; //信息id
        public String headImg; //用戶头像的url
        public String nickName; //提交人名称
        public int participantNum; //参与人数
        public String title; //标题
        public String typename; //讲师类型
        public String theme; //演讲主题
        public String subTime; //提交时间
    }
}
