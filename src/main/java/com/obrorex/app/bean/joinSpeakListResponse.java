/*
 * Paged speak list; each entry has author data, theme, title, participantNum, speakId and an
 * updateTime held as a String.
 */
package com.obrorex.app.bean;

import java.util.List;

public class joinSpeakListResponse extends BaseResponse<joinSpeakListResponse.joinSpeakListResult> {
    public static class joinSpeakListResult {
        public int total;
        public List<joinSpeakListItem> data;
    }

    public static class joinSpeakListItem {
        public String headImg;
        public String nickname;
        public String theme;
        public String updateTime;
        public int participantNum;
        public String title;
        public int speakId;

    }
}
