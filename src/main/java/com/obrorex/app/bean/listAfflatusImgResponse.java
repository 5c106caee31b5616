/*
 * Paged list whose data holds plain strings rather than item objects.
 */
package com.obrorex.app.bean;

import java.util.List;

public class listAfflatusImgResponse extends BaseResponse<listAfflatusImgResponse.listAfflatusImgResult> {
    public static class listAfflatusImgResult {
        public int total;
        public List<String> data;

    }

}
