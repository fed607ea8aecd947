/*
 * Groups three data blocks under one outer object, each block a static nested holder with its own
 * time and layer plus paging or selection fields. The outer class holds one reference per block
 * and exposes each through a getter and setter pair. It does no work on the values, so a caller
 * fills whichever blocks it needs through the setters, and any block left unset stays null. Only
 * the nested blocks override toString; the outer class keeps Object's form.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.Arrays;

public class JsonUploadBeanS {

    /**
     * 分享权重更新
     */
    private JsonMyCardClass list;

    /**
     * Replaces any earlier block; passing null clears it again.
     */
    public void setList(JsonMyCardClass list) {
        this.list = list;
    }

    public JsonMyCardClass getList() {
        return list;
    }

    /**
     * page and num are plain ints with no range check, so 0 or negative values pass through
     * unchanged. time is a long, so a value beyond the int range, such as 3000000000, still fits.
     */
    public static class JsonMyCardClass{
        private String layer;

        private int status;

        private int num;

        private int page;

        private long time;

        /**
         * Prints time first even though it is declared after layer; a null layer prints as
         * layer='null'.
         */
        @Override
        public String toString() {
            return "JsonMyCardClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", status=" + status +
                    ", num=" + num +
                    ", page=" + page +
                    '}';
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getStatus() {
            return status;
        }
    }


    /**
     * 订单更新
     */
    private JsonSearchOrderListClass order_list;

    public void setOrder_list(JsonSearchOrderListClass order_list) {
        this.order_list = order_list;
    }

    public JsonSearchOrderListClass getOrder_list() {
        return order_list;
    }

    /**
     * Has the same time, layer, page and num fields as JsonMyCardClass, but status is a String
     * here rather than an int, and search adds free text. Unset strings stay null and unset ints
     * stay 0.
     */
    public static class JsonSearchOrderListClass{
        private long time;

        private String layer;

        private int page;

        private int num;

        private String status;

        private String search;

        /**
         * Every string is wrapped in single quotes, so an empty search prints as search='' and a
         * null one as search='null', which tells the two apart in logs.
         */
        @Override
        public String toString() {
            return "JsonSearchOrderListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    ", status='" + status + '\'' +
                    ", search='" + search + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }

        public String getSearch() {
            return search;
        }
    }

    /**
     * 删除分享的收藏权重更新
     */

    private JsonPdQuanCollectorClass collect_delete;

    public void setCollect_delete(JsonPdQuanCollectorClass collect_delete) {
        this.collect_delete = collect_delete;
    }

    public JsonPdQuanCollectorClass getCollect_delete() {
        return collect_delete;
    }

    /**
     * Holds a time, a layer, a type string and an int array of ids. The array has no length limit
     * and may be null or empty.
     */
    public static class JsonPdQuanCollectorClass{
        private long time;

        private String layer;

        private  String type;

        private int infoid[];

        /**
         * Arrays.toString prints the elements, so {4, 9} shows as [4, 9] rather than as the
         * array's identity text. A null array prints as null.
         */
        @Override
        public String toString() {
            return "JsonPdQuanCollectorClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", infoid=" + Arrays.toString(infoid) +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Stores the caller's array reference without copying, so later writes to that array show
         * up here. getInfoid hands back the same reference.
         */
        public void setInfoid(int[] infoid) {
            this.infoid = infoid;
        }

        public int[] getInfoid() {
            return infoid;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }


        public String getType() {
            return type;
        }
    }



}
