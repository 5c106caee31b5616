/*
 * The payload lists type items, each an id and a name; the named list class gives Gson the element
 * type.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 说说类型实体类
 */
public class SpeakTypeResponse extends BaseResponse<SpeakTypeResponse.SpeakTypeResult>{

    public static class SpeakTypeResult extends ArrayList<SpeakTypeItem>{}

    public static class SpeakTypeItem{
        /**
         * name : 类型1
         * id : 1
         */

        public String name;
        public int id;
    }
}
