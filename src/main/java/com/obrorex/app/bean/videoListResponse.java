/*
 * Video list response with a total count and entries carrying image, titles, counters and a charge
 * flag.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 视频列表
 */
public class videoListResponse extends BaseResponse<videoListResponse.videoListResult> {
    public static class videoListResult {
        public int total;
        public List<videoListItem> data;
    }

    public static class videoListItem {
        public int id; //视频id
        public String img; //背景地址
        public String title; //标题
        public String subtitle; //副标题
        public int chargeType; //是否收费，1，收费；0，免费
        public int playNum; //播放次数
        public int replyNum; //讨论次数
        /**
         * A long here, unlike the string timestamps used by the other list entries.
         */
        public long createTime; //创建时间
        public int goodNum; //点赞数
    }
}
