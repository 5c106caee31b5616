package com.obrorex.app.bean;

import java.util.List;

/**
 * 声画计划详情
 */
public class PlanDetailResponse extends BaseResponse<PlanDetailResponse.PlanDetailResult>{

    public static class PlanDetailResult {
        public boolean isGiveGood;//true 已点赞 false 未点赞
        public int lookNum;//查看数
        public String title;//标题
        /**
         * A long, matching ListPlanItem.
         */
        public long createTime;//创建时间
        public int goodNum;//点赞数
        public int chargeType;//是否收费 0-未收费 1-收费
        public List<String> img;//图片地址数组
        /**
         * explain has no initializer, so it is null until set.
         */
        public List<String> explain;
    }
}
