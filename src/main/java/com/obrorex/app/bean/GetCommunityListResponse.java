/*
 * The payload wraps a data list, reusing the item type from HotCommunityResponse.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 获取已加入的社群列表 实体类
 */
public class GetCommunityListResponse extends BaseResponse<GetCommunityListResponse.GetCommunityListResult>{

    public static class GetCommunityListResult {
        public List<HotCommunityResponse.HotCommunityItem> data;
    }
}
