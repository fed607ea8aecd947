/*
 * Holds the self_do_order reply read-only: data wraps self_do_order, which carries data and msg
 * strings and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "self_do_order". */
public class CreatOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SelfDoOrderBean self_do_order;

        public SelfDoOrderBean getSelf_do_order() {
            return self_do_order;
        }

        public static class SelfDoOrderBean {

            /**
             * A String, unlike the outer data field; unset strings read null and an unset state
             * reads 0.
             */
            private String data;
            private String msg;
            private int state;

            public String getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
