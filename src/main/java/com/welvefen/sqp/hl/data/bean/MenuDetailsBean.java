/*
 * Reads the same reply shape as the home list bean: data, then product_classify_list with state,
 * msg and rows. Each row here also carries is_seckill and seckill_price. All fields are private
 * with getters only and are filled by key name, so a key the reply omits leaves null for strings
 * and 0 for ints.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MenuDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ProductClassifyListBean product_classify_list;

        public ProductClassifyListBean getProduct_classify_list() {
            return product_classify_list;
        }

        public static class ProductClassifyListBean {

            /**
             * Stays null rather than empty when the reply sends no rows.
             */
            private List<DataBean> data;
            private String msg;
            /**
             * Reads 0 both when the reply sends 0 and when it omits the key.
             */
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

                private String get_commission;
                private String goods_price;
                private String id;
                /**
                 * An int like source, so an absent key reads as 0 and cannot be told apart from an
                 * explicit 0.
                 */
                private int is_seckill;
                private String price;
                private String quan_price;
                private String sales_num;
                /**
                 * Text like the other price fields; it is null when the reply leaves it out,
                 * whatever is_seckill holds.
                 */
                private String seckill_price;
                private int source;
                private String source_icon;
                private String thumb;
                private String title;

                public String getGet_commission() {
                    return get_commission;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getId() {
                    return id;
                }

                public int getIs_seckill() {
                    return is_seckill;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuan_price() {
                    return quan_price;
                }

                public String getSales_num() {
                    return sales_num;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public int getSource() {
                    return source;
                }

                public String getSource_icon() {
                    return source_icon;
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
