/*
 * Unpaged list of Serializable items, each holding an int id plus name and url strings.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.List;

public class listModelResponse extends BaseResponse<listModelResponse.listModelResult> {
    public static class listModelResult {
        public List<listModelItem> data;

    }
    public static class listModelItem  implements Serializable{
        public int id;
        public String name;
        public String url;

    }
}
