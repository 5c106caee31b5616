/*
 * The payload lists community type items, each an id and a name; the named list subclass lets Gson
 * resolve the element type.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class TypeOfCommunityResponse extends BaseResponse<TypeOfCommunityResponse.TypeOfCommunityResult>{

    public static class TypeOfCommunityResult extends ArrayList<TypeOfCommunityItem>{}

    public static class TypeOfCommunityItem{
        /**
         * name : 类型1
         * id : 1
         */

        public String name;
        public int id;
    }
}
