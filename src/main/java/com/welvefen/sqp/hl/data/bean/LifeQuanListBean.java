/*
 * Holds a list of coupon entries under data.list.data with msg and state. Each entry pairs an int
 * id and an int coupon_type with a long coupon_expire_time and String fields for category name,
 * url, hits, image and title. Reaching an entry takes getData, getList and getData, with null
 * possible at each step.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "list". */
public class LifeQuanListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<DataBean> data;
            private String msg;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String cat_name;
                /**
                 * Same long type as in LifeQuanDetailsBean, and 0 when missing; its unit is not
                 * fixed by this class.
                 */
                private long coupon_expire_time;
                private int coupon_type;
                private String coupon_url;
                /**
                 * A String, not a number, so sorting or summing hits needs a parse that fails on
                 * null or non-digit text.
                 */
                private String hits;
                private int id;
                private String image;
                private String title;

                public String getCat_name() {
                    return cat_name;
                }

                public long getCoupon_expire_time() {
                    return coupon_expire_time;
                }

                public int getCoupon_type() {
                    return coupon_type;
                }

                public String getCoupon_url() {
                    return coupon_url;
                }

                public String getHits() {
                    return hits;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
