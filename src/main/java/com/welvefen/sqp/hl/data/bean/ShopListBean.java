/*
 * Maps a goods list reply in which msg sits at the top level beside data. data.goods_list holds a
 * state and a list of summary entries, each made of six String fields.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class ShopListBean {

    private DataBeanX data;
    /**
     * getGoods_list() has no msg of its own, so this top-level value is the only message this
     * class can return.
     */
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBeanX {

        private GoodsListBean goods_list;

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String goods_price;
                private String id;
                private String sales_num;
                /**
                 * share_commission is a String like the price fields, so it needs parsing before
                 * any sum.
                 */
                private String share_commission;
                private String thumb;
                private String title;

                public String getGoods_price() {
                    return goods_price;
                }

                public String getId() {
                    return id;
                }

                public String getSales_num() {
                    return sales_num;
                }

                public String getShare_commission() {
                    return share_commission;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
