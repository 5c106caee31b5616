/*
 * Response shape for one exhibition; startTime and endTime are longs, while url and address are
 * plain text.
 */
package com.obrorex.app.bean;

public class getExhibitionResponse extends BaseResponse<getExhibitionResponse.getExhibitionResult> {
    public static class getExhibitionResult {
        public int id;
        public String name;
        public String img;
        public String address;
        public long startTime;
        public long endTime;
        public String url;

    }
}
