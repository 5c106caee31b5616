/*
 * Response shape for a community's detail with enterCost, level, author fields, theme, intro,
 * content and monthnum.
 */
package com.obrorex.app.bean;

public class getDetailOfCommunityResponse extends BaseResponse<getDetailOfCommunityResponse.getDetailOfCommunityResult> {
    public static class getDetailOfCommunityResult {

        public int enterCost;
        public int level;
        public String nickname;
        public String headImg;
        /**
         * A String, though the other ids here are int.
         */
        public String cId;
        public String theme;
        public String intro;
        public String content;
        public int monthnum;
        public int proprieterId;
    }
}
