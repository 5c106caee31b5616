/*
 * Response shape for one forum post's detail, with author data, images, goodNum, uId and an
 * isFollow flag that reads false when never set.
 */
package com.obrorex.app.bean;

public class forumInfoResponse extends BaseResponse<forumInfoResponse.forumInfoResult> {

    public static class forumInfoResult {
        public int forumId;
        public String title;
        public String content;
        public String headImg;
        public String nickname;
        public String createTime;
        public String images;
        public int goodNum;
        public int uId;
        public boolean isFollow;


    }
}
