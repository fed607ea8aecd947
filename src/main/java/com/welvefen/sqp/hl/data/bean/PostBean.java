package com.welvefen.sqp.hl.data.bean;

/**
 * Wraps a single data section carrying time and layer.
 */
public class PostBean {


    /**
     * data : {"time":"1675071179","layer":"LAYER_TOKEN"}
     */

    private DataBean data;

    /**
     * Prints the nested DataBean with its default toString, because DataBean defines none.
     */
    @Override
    public String toString() {
        return "PostBean{" +
                "data=" + data +
                '}';
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * time : 1675071179
         * layer : LAYER_TOKEN
         */

        private String layer;

        /**
         * A String here, while the request beans keep time as a long.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }
    }
}
