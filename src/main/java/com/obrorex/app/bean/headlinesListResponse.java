/*
 * Paged headline list whose Serializable items pair content with a voice clip and its duration,
 * like state and purchase state.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 头条
 */
public class headlinesListResponse extends BaseResponse<headlinesListResponse.HeadlineResult> {
    public static class HeadlineResult {
        public int total;
        public List<HeadlineItem> data;
    }

    /**
     * Every field is an int, boolean or String, so Java object serialization can write each one.
     */
    public static class HeadlineItem implements Serializable{
        public String content;
        public int questionId;
        public String headImg;
        public boolean isBuy;
        public int goodNum;
        public int expertId;
        public int isGood;
        public String voice;
        public String duration;
        public String careateTime;
        public int lookNum;
        public boolean alreadyGiveGood;
    }
}
