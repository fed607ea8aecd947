/*
 * Same shape and check_get_coupon key as PdAddQuanBean, kept as a separate type, so the two aren't
 * assignable to each other.
 */
package com.welvefen.sqp.hl.data.bean;

public class PdAddQuanBeanError {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CheckGetCouponBean check_get_coupon;

        /**
         * Null when the reply omitted this level; check before reading state.
         */
        public CheckGetCouponBean getCheck_get_coupon() {
            return check_get_coupon;
        }

        public static class CheckGetCouponBean {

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
