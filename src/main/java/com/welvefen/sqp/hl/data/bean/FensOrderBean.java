/*
 * Holds the fans_all_order_list reply read-only: data wraps fans_all_order_list, which carries
 * msg, state and a list of order entries. Each entry mixes Strings with three numeric fields,
 * create_time as long and id and status as int, which read 0 when the reply leaves them out.
 * Callers reach the list through getData().getFans_all_order_list().getData() and must guard each
 * step against null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "fans_all_order_list". */
public class FensOrderBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private FansAllOrderListBean fans_all_order_list;

        public FansAllOrderListBean getFans_all_order_list() {
            return fans_all_order_list;
        }

        public static class FansAllOrderListBean {

            /**
             * null rather than an empty list when absent, so iteration needs a null check first.
             */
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

                private String agent_avatar;
                private String agent_level;
                private String agent_nickname;
                private String commission_share_pre;
                /**
                 * A long, so values past the int range fit; the class gives it no unit and does no
                 * conversion.
                 */
                private long create_time;
                /**
                 * id and status are ints, so an absent value and a real 0 look the same to a
                 * caller.
                 */
                private int id;
                private String order_sn;
                private String source_icon;
                private int status;
                private String thumb;
                private String title;
                /**
                 * total_price and commission_share_pre stay Strings; totals across orders need
                 * each value parsed.
                 */
                private String total_price;

                public String getAgent_avatar() {
                    return agent_avatar;
                }

                public String getAgent_level() {
                    return agent_level;
                }

                public String getAgent_nickname() {
                    return agent_nickname;
                }

                public String getCommission_share_pre() {
                    return commission_share_pre;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public int getId() {
                    return id;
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
