/*
 * Holds a parsed reply read through getData, then getMake_share_for_coupon, whose getMsg, getState
 * and getData sit side by side, and finally getShare_img. There are no setters or constructors, so
 * values arrive only by reflection. Any level the reply leaves out stays null and state stays 0,
 * so callers check each step before going deeper.
 */
package com.welvefen.sqp.hl.data.bean;

public class TgImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MakeShareForCouponBean make_share_for_coupon;

        public MakeShareForCouponBean getMake_share_for_coupon() {
            return make_share_for_coupon;
        }

        public static class MakeShareForCouponBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String share_img;

                public String getShare_img() {
                    return share_img;
                }
            }
        }
    }
}
