/*
 * Paged book list: a total plus bookListItem entries holding the same six fields as the book
 * detail shape.
 */
package com.obrorex.app.bean;

import java.util.List;

public class bookListResponse extends BaseResponse<bookListResponse.bookListResult> {
    public static class bookListResult {
        public int total;
        public List<bookListItem> data;
    }

    public static class bookListItem {
        public int id;
        public String name;
        public long lookNum;
        public String img;
        public String author;
        /**
         * False when never set.
         */
        public boolean isCollect;


    }
}
