/*
 * Paged chapter list, each entry flagging free and bought state beside its cost.
 */
package com.obrorex.app.bean;

import java.util.List;

public class chapterListResponse extends BaseResponse<chapterListResponse.chapterListResult> {
    public static class chapterListResult {
        public int total;
        public List<chapterListItem> data;
    }

    public static class chapterListItem {

        public int id;
        public String name;
        public boolean isFree;
        public boolean isBuy;
        /**
         * Held as a String, so parse it before comparing or adding prices.
         */
        public String cost;


    }
}
