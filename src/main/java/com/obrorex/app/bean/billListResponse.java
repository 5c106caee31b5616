/*
 * Bill list whose BaseResponse type argument is itself an ArrayList of billListItem, so it carries
 * no separate total count.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class billListResponse extends BaseResponse<billListResponse.billListResult> {
    public static class billListResult extends ArrayList<billListItem> {
    }

    public static class billListItem {
        public int bId;
        public String bTitle;
        public int lookNum;

    }
}
