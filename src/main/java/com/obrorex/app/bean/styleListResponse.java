/*
 * Style list response with a total count and style entries, each carrying an icon, title,
 * introduction and full content.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 查看风格列表
 * */
public class styleListResponse extends BaseResponse<styleListResponse.styleListResult> {

    public static class styleListResult {
        public int total;//总個數
        public List<styleListItem> data;
    }

    public static class styleListItem {
        public int styleId; //风格id
        public String icon; //风格图标
        public String title; //标题
        public String introduce; //说明
        public String detail; //具体内容
    }
}
