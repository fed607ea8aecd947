/*
 * Wraps the coupon_comment_url reply as data, then coupon_comment_url, which holds a String
 * payload, a message and an int state. Callers reach the payload through
 * getData().getCoupon_comment_url().getData(), and each step returns null if that level is
 * missing.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "coupon_comment_url". */
public class AddQuanEvaluateUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CouponCommentUrlBean coupon_comment_url;

        public CouponCommentUrlBean getCoupon_comment_url() {
            return coupon_comment_url;
        }

        public static class CouponCommentUrlBean {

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
