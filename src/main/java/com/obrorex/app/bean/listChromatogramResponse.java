/*
 * Unpaged list of Serializable id, name and url items, the same shape as listAfflatusResponse and
 * listModelResponse.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

public class listChromatogramResponse extends BaseResponse<listChromatogramResponse.listChromatogramResult> {
    public static class listChromatogramResult {
       public List<listChromatogramItem> data;

    }
    public static class listChromatogramItem  implements Serializable{
        public int id;
        public String name;
        public String url;

    }
}
