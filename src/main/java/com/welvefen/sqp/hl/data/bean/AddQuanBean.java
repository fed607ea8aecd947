/*
 * Wraps the get_coupon reply as data, then get_coupon, which carries a String payload, a message
 * and an int state. Fields are private with getters only, so readers cannot alter them, and state
 * reads as 0 when absent.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "get_coupon". */
public class AddQuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GetCouponBean get_coupon;

        public GetCouponBean getGet_coupon() {
            return get_coupon;
        }

        public static class GetCouponBean {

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
