/*
 * Holds the collect_delete reply read-only, nesting data, then collect_delete, then msg and state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "collect_delete". */
public class DeleteCollectorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CollectDeleteBean collect_delete;

        /**
         * Returns the wrapper as stored; null if the reply had no collect_delete, so chained calls
         * need a check.
         */
        public CollectDeleteBean getCollect_delete() {
            return collect_delete;
        }

        public static class CollectDeleteBean {

            private String msg;
            private int state;

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
