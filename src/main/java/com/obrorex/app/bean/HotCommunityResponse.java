package com.obrorex.app.bean;

import java.util.ArrayList;

/**
 * 热门社群列表数据
 */
public class HotCommunityResponse extends BaseResponse<HotCommunityResponse.HotCommunityResult>{

    public static class HotCommunityResult extends ArrayList<HotCommunityItem>{}

    /**
     * Also the element type for the MyCommunityResponse and GetCommunityListResponse lists.
     */
    public static class HotCommunityItem{

        /**
         * theme : 骚气
         * monthnum : 0
         * state : 1
         * nickName : 管理员一号
         * intro : 标题１
         * headImg :
         * content : cons＋标题１
         * cId : 1
         * enterCost : 1.2
         * participantNum : 2
         * updatetime : 2017.01.01
         */

        public String theme;//主题
        public int monthnum;//该月份
        public int state;//1-可加入，0-满员,-1-已封圈
        public String nickName;//昵称
        public String intro;//简介
        public String headImg;//头像地址
        public String content;//内容
        public int cId;//社群id
        /**
         * A float, so it can hold fractional fees such as the sample 1.2.
         */
        public float enterCost;//进入费用
        public int participantNum;//加入数量
        public boolean isRead;//是否阅读

        public String updatetime;//更新时间
        /**
         * Separate from nickName above; the two names differ only in letter case.
         */
        public String nickname;//更新者
    }
}
