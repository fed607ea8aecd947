/*
 * Holds the retrieve_the_order reply read-only: data wraps retrieve_the_order, which carries a msg
 * string and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "retrieve_the_order". */
public class FindOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RetrieveTheOrderBean retrieve_the_order;

        public RetrieveTheOrderBean getRetrieve_the_order() {
            return retrieve_the_order;
        }

        public static class RetrieveTheOrderBean {

            private String msg;
            /**
             * state reads 0 when the reply leaves it out, and msg reads null; neither getter
             * checks for that.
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
