/*
 * List whose type argument is itself an ArrayList of items with id, name, icon and collor, and no
 * total.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class qaMajorListResponse extends BaseResponse<qaMajorListResponse.qaMajorListResult> {
    public static class qaMajorListResult extends ArrayList<qaMajorListItem> {
    }

    public static class qaMajorListItem {
        public int id;
        public String name;
        public String icon;
        public String collor;
    }
}
