/*
 * Wraps the close_order reply as data, then close_order with only an int state. msg sits at the
 * top level beside data, not inside close_order, and an absent state reads as 0.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "close_order". */
public class CloseTheOrderBean {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private CloseOrderBean close_order;

        public CloseOrderBean getClose_order() {
            return close_order;
        }

        public static class CloseOrderBean {

            private int state;

            public int getState() {
                return state;
            }
        }
    }
}
