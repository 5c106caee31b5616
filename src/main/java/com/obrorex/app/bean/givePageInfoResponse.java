/*
 * Page response pairing one speakItem with one giverItem.
 */
package com.obrorex.app.bean;

public class givePageInfoResponse extends BaseResponse<givePageInfoResponse.givePageInfoResult> {

    public static class givePageInfoResult {
        /**
         * Both fields are package-private, so only code in com.obrorex.app.bean can read them
         * directly.
         */
        speakItem speak;
        giverItem giver;

    }


    public static class speakItem {
        public int identity;
        public String headImg;
        public String nickname;
        public String profile;
        public String theme;
        public int participantNum;

    }

    public static class giverItem {
        public int number;
        public String headImg;
        public String nickname;
        public int identity;


    }
}
