/*
 * Holds the limited_time_list reply: data, then limited_time_list with an int state and a list of
 * goods. Each good carries id, thumb, title, three price Strings and an already_num count, all as
 * Strings. The list comes from getData().getLimited_time_list().getData(), is returned as held,
 * and is null when the reply had no list.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "limited_time_list". */
public class BuyTimeListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private LimitedTimeListBean limited_time_list;

        public LimitedTimeListBean getLimited_time_list() {
            return limited_time_list;
        }

        public static class LimitedTimeListBean {

            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String id;
                private String thumb;
                private String title;
                private String price;
                /**
                 * price, goods_price and quan_price are three separate Strings. This class does
                 * not relate them, so any arithmetic between them is left to the caller after
                 * parsing.
                 */
                private String goods_price;
                private String quan_price;
                /**
                 * already_num is a count kept as a String, so reading it as a number needs a parse
                 * that can fail on non-numeric text.
                 */
                private String already_num;

                public String getId() {
                    return id;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getQuan_price() {
                    return quan_price;
                }

                public String getAlready_num() {
                    return already_num;
                }
            }
        }
    }
}
