/*
 * Response shape for one book's detail; lookNum is a long, and isCollect reads false when never
 * set.
 */
package com.obrorex.app.bean;

public class bookDetailResponse extends BaseResponse<bookDetailResponse.bookDetailResult> {
    public static class bookDetailResult {
        public int id;
        public String author;
        public String name;
        public long lookNum;
        public String img;
        public boolean isCollect;
    }
}
