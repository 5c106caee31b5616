/*
 * Paged course list; cost and classHour are Strings, and isOverdue reads false when never set.
 */
package com.obrorex.app.bean;

import java.util.List;

public class classListResponse extends BaseResponse<classListResponse.classListResult> {
    public static class classListResult {
        public int total;
        public List<classListItem> data;
    }

    public static class classListItem {

        public int courseId;
        public String icon;
        public String courseName;
        public String classHour;
        public String cost;
        public boolean isOverdue;


    }
}
