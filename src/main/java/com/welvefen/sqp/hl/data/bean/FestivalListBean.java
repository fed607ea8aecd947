/*
 * Holds the special815 reply read-only: data wraps special815, which carries an int state and a
 * DataBean of three product lists, jd, pdd and taobao. Each list has its own element type, JdBean,
 * PddBean or TaobaoBean, and the three declare the same seven String fields with the same getters.
 * Because they share no common type, code that handles all three lists must name each type
 * separately or copy fields out. Callers walk getData().getSpecial815().getData() and then pick
 * one list, checking each step for null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "special815". */
public class FestivalListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX, so within this file DataBean refers to the inner holder of the three lists.
     */
    public static class DataBeanX {

        private Special815Bean special815;

        public Special815Bean getSpecial815() {
            return special815;
        }

        public static class Special815Bean {

            /**
             * The holder of the three lists; null when the reply lacks it, so check it before
             * calling getJd, getPdd or getTaobao.
             */
            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * Each of the three lists is null, not empty, when the reply leaves it out; one
                 * list being present says nothing about the others.
                 */
                private List<JdBean> jd;
                private List<PddBean> pdd;
                private List<TaobaoBean> taobao;

                public List<JdBean> getJd() {
                    return jd;
                }

                public List<PddBean> getPdd() {
                    return pdd;
                }

                public List<TaobaoBean> getTaobao() {
                    return taobao;
                }

                /**
                 * Same seven fields as PddBean and TaobaoBean, but a separate class, so an edit
                 * here does not reach the other two.
                 */
                public static class JdBean {

                    /**
                     * goods_price, price and quan_price are three separate price Strings; the
                     * class neither relates nor parses them, so any difference between them is
                     * computed by the caller.
                     */
                    private String goods_price;
                    private String id;
                    private String price;
                    private String quan_price;
                    /**
                     * sales_num is a String count, so sorting by it needs parsing first.
                     */
                    private String sales_num;
                    private String thumb;
                    private String title;

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getId() {
                        return id;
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

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }
                }

                /**
                 * A separate class with the same fields as JdBean; a List<PddBean> cannot be
                 * passed where a List<JdBean> is expected.
                 */
                public static class PddBean {

                    private String goods_price;
                    private String id;
                    private String price;
                    private String quan_price;
                    private String sales_num;
                    private String thumb;
                    private String title;

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getId() {
                        return id;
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

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }
                }

                /**
                 * A third copy of the same seven fields; getters return the stored values with no
                 * conversion.
                 */
                public static class TaobaoBean {

                    private String goods_price;
                    private String id;
                    private String price;
                    private String quan_price;
                    private String sales_num;
                    private String thumb;
                    private String title;

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getId() {
                        return id;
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
}
