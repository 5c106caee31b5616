/*
 * Carousel response whose result is itself a list of items, each an id plus an image link.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 轮播图列表
 */
public class roundPlayResponse extends BaseResponse<roundPlayResponse.roundPlayResult> {
    public static class roundPlayResult extends ArrayList<roundPlayItem>{
    }


    public static class roundPlayItem {
        public int id;
        public String img; //轮播图链接
    }
}
