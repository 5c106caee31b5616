/*
 * Paged expert list with cost, evaluate, identity and answer and concern counts per expert.
 */
package com.obrorex.app.bean;

import java.util.List;

public class hotExpertResponse extends BaseResponse<hotExpertResponse.hotExpertResult> {
    public static class hotExpertResult {
        /**
         * Package-private along with data, so only code in com.obrorex.app.bean can read them
         * directly.
         */
        int total;
        List<hotExpertItem> data;

       
    }

    public static class hotExpertItem {
        public int id;
        public String nickname;
        public String title;
        public int answerNum;
        public int concernNum;
        public String headImg;
        public int cost;
        public int evaluate;
        public String profile;
        public int identity;
        
    }
}
