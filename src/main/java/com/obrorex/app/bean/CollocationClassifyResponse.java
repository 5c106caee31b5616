/*
 * Three-level category tree: the payload lists top-level items, each holding second-level items,
 * each of which holds leaf items with an id and name. Every level is Serializable, so a node
 * serializes together with its children.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搭配分类实体类
 */
public class CollocationClassifyResponse extends BaseResponse<CollocationClassifyResponse.CollocationClassifyResult>{

    /**
     * A named subclass lets Gson resolve the element type of the list.
     */
    public static class CollocationClassifyResult extends ArrayList<CollocationClassifyMItem>{}

    public static class CollocationClassifyMItem implements Serializable{
        /**
         * mName : 男
         * sub : [{"sName":"帽子","sub":[{"gId":1,"gName":"棒球帽"},{"gId":2,"gName":"贝雷帽"},{"gId":3,"gName":"帽子"}],"sId":1},{"sName":"上衣","sub":[{"gId":4,"gName":"卫衣"},{"gId":5,"gName":"衬衫"},{"gId":6,"gName":"外套"}],"sId":2}]
         * mId : 1
         */

        public String mName;
        public int mId;
        /**
         * Both nested levels use a field called sub, so the JSON repeats that key with a different
         * element type at each depth.
         */
        public List<CollocationClassifySItem> sub;
    }

    public static class CollocationClassifySItem implements Serializable{
        /**
         * sName : 帽子
         * sub : [{"gId":1,"gName":"棒球帽"},{"gId":2,"gName":"贝雷帽"},{"gId":3,"gName":"帽子"}]
         * sId : 1
         */

        public String sName;
        public int sId;
        public List<CollocationClassifyGItem> sub;
    }

    public static class CollocationClassifyGItem implements Serializable{
        /**
         * gId : 1
         * gName : 棒球帽
         */

        public int gId;
        public String gName;
    }
}
