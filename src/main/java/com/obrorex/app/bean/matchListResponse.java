/*
 * Match list whose type argument is itself an ArrayList of items, each with matchId, name, a type
 * code and icon.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class matchListResponse extends BaseResponse<matchListResponse.matchListResult> {
    public static class matchListResult extends ArrayList<matchListItem> {

    }

    public static class matchListItem {
        public int matchId;
        public String name;
        public int type;
        public String icon;
    }

}
