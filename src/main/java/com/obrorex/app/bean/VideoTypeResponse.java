/*
 * The payload lists video type items, each an id and a name; the named list subclass lets Gson
 * resolve the element type.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 获取视频类型实体类
 */
public class VideoTypeResponse extends BaseResponse<VideoTypeResponse.VideoTypeResult>{

    public static class VideoTypeResult extends ArrayList<VideoTypeItem>{}

    public static class VideoTypeItem{
        /**
         * name : 类型1
         * id : 1
         */

        public String name;
        public int id;
    }
}
