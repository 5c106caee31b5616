/*
 * The payload pairs an int total with items, each holding a name, url and keyword string.
 */
package com.obrorex.app.bean;

import java.util.List;

public class ModelResponse extends BaseResponse<ModelResponse.ModelResult>{

    public static class ModelResult {

        public int total;

        public List<ModelItem> data;
    }

    public static class ModelItem {

        public String name;
        public String url;
        public String keyword;
    }
}
