package com.obrorex.app.bean;

/**
 * 视频详情请求实体类
 */
public class VideoDetailResponse extends BaseResponse<VideoDetailResponse.VideoDetailResult>{

    public static class VideoDetailResult {

        /**
         * replyNum : 1
         * img :
         * id : 3
         * playNum : 75
         * goodNum : 2
         * title : hnoi
         * chargeType : 1
         * isGiveGood : 点赞状态
         */

        public int replyNum;//评论数
        public String img;//图片地址
        public int id;//视频id
        public int playNum;//播放数
        public int goodNum;//点赞数
        public String title;//标题
        public String subtitle;//副标题
        public int chargeType;//是否收费 0-未收费 1-已收费

        /**
         * url does not appear in the sample and is null until set.
         */
        public String url;//视频地址[七牛地址]
        /**
         * A boolean, though the sample shows a text description for this key.
         */
        public boolean isGiveGood;
    }
}
