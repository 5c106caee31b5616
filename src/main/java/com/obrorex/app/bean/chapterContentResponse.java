package com.obrorex.app.bean;

public class chapterContentResponse extends BaseResponse<chapterContentResponse.chapterContentResult>{

    /**
     * content : /aa.html
     * downPage : {"bcId":1,"cost":0,"isBuy":false,"isFree":0}
     * id : 207
     * name : 金石文字考古学书影
     * upPage : {"bcId":4,"cost":0,"isBuy":false,"isFree":0}
     * isMark : false
     */



    public static class chapterContentResult {
        public String content;
        public PageInfo downPage;
        public int id;
        public String name;
        /**
         * upPage and downPage stay null when unset.
         */
        public PageInfo upPage;
        public boolean isMark;

    }
    /**
     * isFree is an int here, not the boolean in chapterListItem, and cost is int where that class
     * uses String.
     */
    public static class PageInfo{
        /**
         * bcId : 1
         * cost : 0
         * isBuy : false
         * isFree : 0
         */

        public int bcId;
        public int cost;
        public boolean isBuy;
        public int isFree;

    }
}
