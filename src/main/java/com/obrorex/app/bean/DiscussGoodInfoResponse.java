/*
 * The payload reports the like state, an int like total and a string list, three entries long in
 * the sample.
 */
package com.obrorex.app.bean;

import java.util.List;

public class DiscussGoodInfoResponse extends BaseResponse<DiscussGoodInfoResponse.DiscussGoodInfoResult>{

    public static class DiscussGoodInfoResult {
        /**
         * isGiveGood : false
         * top10 : ["哈啊哈","123","可以"]
         * total : 3
         */

        public boolean isGiveGood;//是否点赞，true-已点赞.false-未点赞
        public List<String> top10;
        public int total;//点赞数
    }
}
