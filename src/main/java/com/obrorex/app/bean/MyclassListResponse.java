/*
 * The course list payload holds an int total and items whose fields are all strings, including
 * courseId and startTime, which the sample shows as digit strings.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 课程信息
 */
public class MyclassListResponse extends BaseResponse<MyclassListResponse.MyclassListResult>{

    public static class MyclassListResult {

        public int total;

        public List<MyclassListItem> data;
    }

    public static class MyclassListItem {
        /**
         * address : 北京市－海淀－中关村
         * courseId : 1
         * courseName : 前端开发
         * startTime : 20170224
         */

        public String address;
        public String contact;
        public String courseId;
        public String courseName;
        public String startTime;
        public String teacher;
    }
}
