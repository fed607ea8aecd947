/*
 * Reads msg, state and a single String data value from data.order2couponid, reached by getData
 * then getOrder2couponid.
 */
package com.welvefen.sqp.hl.data.bean;

public class LookYhqBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Order2couponidBean order2couponid;

        public Order2couponidBean getOrder2couponid() {
            return order2couponid;
        }

        public static class Order2couponidBean {

            /**
             * Plain text here; any id or list inside it must be parsed by the caller.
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
