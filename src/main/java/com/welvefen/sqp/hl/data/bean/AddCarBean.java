/*
 * Gson target that reads state and msg from data.cart_num_change of a reply. Every other key is
 * ignored, and a missing level gives null from its getter.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "cart_num_change". */
public class AddCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CartNumChangeBean cart_num_change;

        public CartNumChangeBean getCart_num_change() {
            return cart_num_change;
        }

        public static class CartNumChangeBean {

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
