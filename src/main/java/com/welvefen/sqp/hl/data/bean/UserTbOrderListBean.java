/*
 * Holds a parsed order list: getData, then getOrder_list gives msg, state and a List of order
 * entries. Each entry mixes int ids, flags and a time with String amounts, text and image fields.
 * Values arrive only by reflection, so omitted strings and lists stay null and omitted ints read
 * 0. Callers null-check order_list and its data before iterating.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UserTbOrderListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private OrderListBean order_list;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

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

                /**
                 * commission, deposit_price, need_reward_price and total_price are all Strings, so
                 * sums or comparisons need parsing first, with care for null or non-numeric text.
                 */
                private String commission;
                /**
                 * create_time is an int, and 0 also stands for an absent value. Any conversion to
                 * a date is left to the caller.
                 */
                private int create_time;
                private String deposit_price;
                /**
                 * has_free_card, is_free and is_use_free_card are ints with no meaning given here.
                 * is_free_str is a separate String beside is_free and is not derived from it.
                 */
                private int has_free_card;
                private int id;
                private int is_free;
                private String is_free_str;
                private int is_use_free_card;
                private String need_reward_price;
                /**
                 * order_sn is a String while id is an int, so the two are kept and compared
                 * separately.
                 */
                private String order_sn;
                private String source_icon;
                private int status;
                private String thumb;
                private String title;
                private String total_price;

                public String getCommission() {
                    return commission;
                }

                public int getCreate_time() {
                    return create_time;
                }

                public String getDeposit_price() {
                    return deposit_price;
                }

                public int getHas_free_card() {
                    return has_free_card;
                }

                public int getId() {
                    return id;
                }

                public int getIs_free() {
                    return is_free;
                }

                public String getIs_free_str() {
                    return is_free_str;
                }

                public int getIs_use_free_card() {
                    return is_use_free_card;
                }

                public String getNeed_reward_price() {
                    return need_reward_price;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public String getSource_icon() {
                    return source_icon;
                }

                public int getStatus() {
                    return status;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getTotal_price() {
                    return total_price;
                }
            }
        }
    }
}
