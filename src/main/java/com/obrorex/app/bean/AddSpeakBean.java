/*
 * Request body for creating a post: a theme, an integer cost and an ordered list of bill items,
 * each of which is text, audio or images as chosen by its type code.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖请求实体类
 */

public class AddSpeakBean {

    /**
     * theme : 湖南股东的
     * bills : [{"type":1,"title":"声音1","images":""},{"type":0,"title":"文字1","content":"风1"},{"type":2,"title":"图片1","images":""}]
     * cost : 12
     */

    public String theme;
    public int cost;
    /**
     * Starts as an empty list rather than null, so items can be added at once.
     */
    public List<BillItem> bills = new ArrayList<>();

    public static class BillItem{

        public int type;//1-音频，2-图片，0-文字
        public String voicefile;//音频物理文件
        public String content;//文字内容
        public String title;//对应文件的标题
        public List<String> list;//图片物理文件数组
        public List<String> uplodlist;//音频,图片上传的地址
        public String images;//图片的连接符
        public String voice;//音频的连接符
        public String duration;//音频的时长，单位为秒，前端计算。

    }
}
