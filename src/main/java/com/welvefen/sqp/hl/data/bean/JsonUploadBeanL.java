/*
 * Holds one nested JsonLifeQuanListClass of settable values, reached through getList, which is
 * null until setList is called. The nested object keeps a long, a String and four ints. No method
 * computes or checks anything, and unset ints read as 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class JsonUploadBeanL {

    private JsonLifeQuanListClass list;

    public void setList(JsonLifeQuanListClass list) {
        this.list = list;
    }

    public JsonLifeQuanListClass getList() {
        return list;
    }

    public static class JsonLifeQuanListClass{
        /**
         * time is a long, unlike the int times in the goods beans, so it can hold values above
         * 2147483647.
         */
        private long time;

        public void setTime(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        private String layer;

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public String getLayer() {
            return layer;
        }

        private int include;

        public void setInclude(int include) {
            this.include = include;
        }

        public int getInclude() {
            return include;
        }
        private  int catid;

        public void setCatid(int catid) {
            this.catid = catid;
        }

        public int getCatid() {
            return catid;
        }

        private int num;

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        /**
         * Like num, page reads 0 when never set, and its setter accepts any int, including
         * negative values.
         */
        private int page;


        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }
    }
}
