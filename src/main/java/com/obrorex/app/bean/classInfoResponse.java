/*
 * Response shape for one course's detail; apart from courseId every field, including startTime,
 * poster, contact and address, is a String.
 */
package com.obrorex.app.bean;

public class classInfoResponse extends BaseResponse<classInfoResponse.classInfoResult> {

    public static class classInfoResult {
        public int courseId;
        public String authorityCertificate;
        public String examForm;
        public String introduce;
        public String certificate;
        public String contact;
        public String home;
        public String poster;
        public String startTime;
        public String address;
    }

}
