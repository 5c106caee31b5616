package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 주제별 색상 DB 실체
 */
public class ThemeColorResponse extends BaseResponse<ThemeColorResponse.ThemeColorResult>{

    public static class ThemeColorResult extends ArrayList<ThemeColorItem>{}

    public static class ThemeColorItem{
        /**
         * concept : 餸
         * theme : 幸福
         * colors : E5CECE,E5CEE3,E5CEF3
         */
        public String concept;
        public String theme;
        /**
         * One string of comma-separated codes, as in the sample; split it before use.
         */
        public String colors;
    }
}
