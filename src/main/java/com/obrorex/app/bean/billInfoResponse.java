/*
 * Response shape for one bill entry, with text content, a voice field and its duration, images and
 * a like count.
 */
package com.obrorex.app.bean;

public class billInfoResponse extends BaseResponse<billInfoResponse.billInfoResult> {
    public static class billInfoResult {

        public int id;
        public String nickname;
        public String title;
        public String content;
        public int type;
        public String voice;
        public int goodNumber;
        public String images;
        public String duration;


    }
}
