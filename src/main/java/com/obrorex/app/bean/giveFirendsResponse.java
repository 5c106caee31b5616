/*
 * Response holding a giveId together with qrCode, headImg, title and msg strings.
 */
package com.obrorex.app.bean;

public class giveFirendsResponse extends BaseResponse<giveFirendsResponse.giveFirendsResult> {
    public static class giveFirendsResult {
        public int giveId;
        public String qrCode;
        public String headImg;
        public String title;
        public String msg;

    }
}
