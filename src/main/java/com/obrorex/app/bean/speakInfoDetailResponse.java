package com.obrorex.app.bean;

/**
 * 查看演讲详情
 * */
public class speakInfoDetailResponse extends BaseResponse<speakInfoDetailResponse.speakInfoDetailResult> {
    public static class speakInfoDetailResult {
        public int sId; //信息id
        public int uId; //用户id
        public String headImg; //用戶头像的url
        public String nickName; //提交人名称
        /**
         * cost is an int here but a float in speakInfoResult; change both together if the price
         * format changes.
         */
        public int cost; //费用价格
        public int participantNum; //参与人数
        public String title; //标题
        public String typename; //讲师类型
        public String theme; //演讲主题
        public String intro; //演讲氛围说明
    }
}
