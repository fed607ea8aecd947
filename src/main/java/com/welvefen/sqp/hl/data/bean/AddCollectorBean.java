/*
 * Gson target that keeps only the state and msg found at data.collect_add. If that object is
 * missing, getCollect_add returns null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "collect_add". */
public class AddCollectorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CollectAddBean collect_add;

        public CollectAddBean getCollect_add() {
            return collect_add;
        }

        public static class CollectAddBean {

            private String msg;
            /**
             * 0 when the key is absent.
             */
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
