/*
 * List of id, name and url items with no total; the items implement Serializable and hold only int
 * and String fields.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

public class listAfflatusResponse extends BaseResponse<listAfflatusResponse.listAfflatusResult> {
    public static class listAfflatusResult {
        public List<listAfflatusItem> data;
        
    }
    public static class listAfflatusItem  implements Serializable{
        public int id;
        public String name;
        public String url;
        

    }
}
