/*
 * Book type list whose type argument is itself an ArrayList of id and name pairs, with no total.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class bookTypeResponse extends BaseResponse<bookTypeResponse.bookTypeResult> {
    public static class bookTypeResult extends ArrayList<bookTypeItem> {

    }

    public static class bookTypeItem {
        public int id;
        public String name;


    }

}
