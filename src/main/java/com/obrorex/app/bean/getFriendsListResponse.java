/*
 * Friends list whose type argument is itself an ArrayList of items, each with level, levelName,
 * author data and uId, and no total.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class getFriendsListResponse extends BaseResponse<getFriendsListResponse.getFriendsListResult> {
    public static class getFriendsListResult extends ArrayList<getFriendsListItem> {
    }

    public static class getFriendsListItem {
        public int level;
        public String levelName;
        public String headImg;
        public String nickname;
        public String title;
        public int uId;

    }
}
