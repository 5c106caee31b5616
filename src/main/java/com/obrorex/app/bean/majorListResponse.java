/*
 * Response split into two lists, host and other; host entries carry an icon that other entries
 * lack.
 */
package com.obrorex.app.bean;

import java.util.List;

public class majorListResponse extends BaseResponse<majorListResponse.majorListResult> {
    public static class majorListResult {
        public List<majorListHost> host;
        /**
         * Null when never set; check it and host separately.
         */
        public List<majorListOther> other;
    }

    public static class majorListHost {
        public int id;
        public String name;
        public String collor;
        public String icon;


    }

    public static class majorListOther {
        public int id;
        public String name;
        public String collor;

    }
}
