/*
 * Carries the self_do_order_again part of a reply: a state code, a message and a single String
 * data value, reached through getData then getSelf_do_order_again.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "self_do_order_again". */
public class GoodsOrderAgainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SelfDoOrderAgainBean self_do_order_again;

        public SelfDoOrderAgainBean getSelf_do_order_again() {
            return self_do_order_again;
        }

        public static class SelfDoOrderAgainBean {

            /**
             * Plain text, not a nested object; any structure inside it has to be parsed by the
             * caller.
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
