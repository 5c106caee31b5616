/*
 * The payload object holds its list in a data field, unlike the same-named list type in
 * HotCommunityResponse.
 */
package com.obrorex.app.bean;

import java.util.List;

/**
 * 我的社群列表实体类
 */
public class MyCommunityResponse extends BaseResponse<MyCommunityResponse.HotCommunityResult>{

    public static class HotCommunityResult {

        public List<HotCommunityResponse.HotCommunityItem> data;
    }
}
