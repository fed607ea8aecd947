/*
 * Walks getData then getShare_for_coupon_list_url to msg, state and data, where data is a single
 * String rather than an object. Levels missing from the reply stay null and state stays 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class UserShareUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShareForCouponListUrlBean share_for_coupon_list_url;

        public ShareForCouponListUrlBean getShare_for_coupon_list_url() {
            return share_for_coupon_list_url;
        }

        public static class ShareForCouponListUrlBean {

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
