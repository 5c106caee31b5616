package com.obrorex.app.bean;

import java.util.List;

/**
 * 作品列表实体类
 */
public class OpusListResponse extends BaseResponse<OpusListResponse.OpusListResult>{

    public static class OpusListResult {

        public int total;

        /**
         * No initializer, so data stays null until set.
         */
        public List<OpusListItem> data;
    }

    public static class OpusListItem {

        /**
         * author : 作者
         * img : 图片
         * id : 1
         * name : 作品
         */

        public String author;//作者
        /**
         * A single path, not a list.
         */
        public String img;//图片地址
        public int id;//作品集id
        public String name;//作品集名称
    }
}
