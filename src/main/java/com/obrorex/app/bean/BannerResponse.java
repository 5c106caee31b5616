/*
 * Banner response whose payload is a list of serializable banner items.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播广告实体类
 */

public class BannerResponse extends BaseResponse<BannerResponse.BannerResult>{

    /**
     * A named ArrayList subclass gives Gson a concrete element type to build despite erasure.
     */
    public static class BannerResult extends ArrayList<BannerItem> {

    }

    public static class BannerItem implements Serializable{
        /**
         * url : http://203.0.113.10/upload/201703080232184683bcbe28c11cf78a49015eee5b15f0.jpg
         * icon : 10
         */

        public String url;//图片地址
        public String icon;//链接
        public int showNum;//显示的张数
    }
}
