package com.obrorex.app.bean;

/**
 * 查看演讲信息
 * */
public class speakInfoResponse extends BaseResponse<speakInfoResponse.speakInfoResult> {
    public static class speakInfoResult {
        public int sId; //信息id
        public int uId; //用户id
        public String headImg; //用戶头像的url
        public String nickName; //提交人名称
        public float cost; //费用价格
        public int participantNum; //参与人数
        public String title; //标题
        public String typename; //讲师类型
        public String theme; //演讲主题
        /**
         * isJoin marks whether joined; unlike the detail bean, this one carries no intro field.
         */
        public boolean isJoin; //是否加入
    }
}
