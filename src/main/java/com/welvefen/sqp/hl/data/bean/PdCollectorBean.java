/*
 * Wraps the collect_check result under data; unlike its sibling wrappers, it has no int state,
 * only two strings, data and msg.
 */
package com.welvefen.sqp.hl.data.bean;

public class PdCollectorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CollectCheckBean collect_check;

        public CollectCheckBean getCollect_check() {
            return collect_check;
        }

        public static class CollectCheckBean {

            /**
             * A String here, not a nested object, so callers read the outcome from its text.
             */
            private String data;
            private String msg;

            public String getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
