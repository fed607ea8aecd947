/*
 * Describes one coupon under data.detail.data: title, code, content, image, an int coupon_type and
 * a long expiry, plus msg and state. The two data levels are different classes, DataBeanX at the
 * top and DataBean innermost, and reaching the coupon takes getData, getDetail and getData.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "detail". */
public class LifeQuanDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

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

                private String coupon_code;
                private String coupon_content;
                /**
                 * A long, so a missing value reads as 0; the class does not say whether it counts
                 * seconds or milliseconds, so confirm the unit before comparing it with the
                 * current time.
                 */
                private long coupon_expire_time;
                private String coupon_image;
                private int coupon_type;
                private String title;

                public String getCoupon_code() {
                    return coupon_code;
                }

                public String getCoupon_content() {
                    return coupon_content;
                }

                public long getCoupon_expire_time() {
                    return coupon_expire_time;
                }

                public String getCoupon_image() {
                    return coupon_image;
                }

                public int getCoupon_type() {
                    return coupon_type;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
