/*
 * Paged exhibition list; each entry carries its id, image, name, hall and an endTime held as a
 * String.
 */
package com.obrorex.app.bean;

import java.util.List;

public class exhibitionListResponse extends BaseResponse<exhibitionListResponse.exhibitionListResult> {


    public static class exhibitionListResult {

        public int total;
        public List<exhibitionListItem> data;
    }

    public static class exhibitionListItem {
        public int id;
        public String img;
        /**
         * Text here, while getExhibitionResponse holds endTime as a long.
         */
        public String endTime;
        public String name;
        public String exhibitionHall;

    }
}
