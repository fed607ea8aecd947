/*
 * Maps data.goods_info for a single item as msg, state and one data object. That object holds
 * title, price, content and image fields, a list of PropsBean options, and a nested StoreInfoBean
 * with store name, logo and three score strings. Only PropsBean's isTrue has a setter, so callers
 * can flip that one flag in place on the parsed objects; every other field is read-only after
 * parsing.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class ShopDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GoodsInfoBean goods_info;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {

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

                private String goods_content;
                /**
                 * goods_imgs is a list of Strings that is null when absent, so an empty list and a
                 * missing one are different cases for the caller.
                 */
                private List<String> goods_imgs;
                /**
                 * goods_number is an int while goods_price and sales_num are Strings, so only
                 * goods_number can be compared without parsing; a missing value reads 0.
                 */
                private int goods_number;
                /**
                 * Price stays text. new java.math.BigDecimal("19.90") keeps it exact where
                 * Double.parseDouble would not, and both throw on null.
                 */
                private String goods_price;
                private String id;
                private List<PropsBean> props;
                private String sales_num;
                private StoreInfoBean store_info;
                private String thumb;
                private String title;

                public String getGoods_content() {
                    return goods_content;
                }

                public List<String> getGoods_imgs() {
                    return goods_imgs;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getId() {
                    return id;
                }

                public List<PropsBean> getProps() {
                    return props;
                }

                public String getSales_num() {
                    return sales_num;
                }

                public StoreInfoBean getStore_info() {
                    return store_info;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public static class PropsBean {

                    private String prop_image;
                    private String prop_info;
                    private String prop_size;
                    /**
                     * Holds whatever the parser set, or false when absent, until setTrue changes
                     * it; the change is seen by every holder of this same PropsBean.
                     */
                    private boolean isTrue;

                    public String getProp_image() {
                        return prop_image;
                    }

                    public String getProp_info() {
                        return prop_info;
                    }

                    public String getProp_size() {
                        return prop_size;
                    }

                    public boolean isTrue() {
                        return isTrue;
                    }

                    public void setTrue(boolean isTrue) {
                        this.isTrue = isTrue;
                    }
                }

                public static class StoreInfoBean {

                    /**
                     * Score fields are Strings, so compare them only after parsing, since as text
                     * "10" sorts before "9".
                     */
                    private String score_aftersale;
                    private String score_assess;
                    private String score_logistics;
                    private String store_logo;
                    private String store_name;

                    public String getScore_aftersale() {
                        return score_aftersale;
                    }

                    public String getScore_assess() {
                        return score_assess;
                    }

                    public String getScore_logistics() {
                        return score_logistics;
                    }

                    public String getStore_logo() {
                        return store_logo;
                    }

                    public String getStore_name() {
                        return store_name;
                    }
                }
            }
        }
    }
}
