/*
 * Holds the money_detail_list reply: data, then money_detail_list with an int state, then an inner
 * data pairing a money String with a list of entries. Each entry carries a cause, a long dateline
 * and a num String. The entries are reached through
 * getData().getMoney_detail_list().getData().getList(), and the list is returned as held, not
 * copied.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "money_detail_list". */
public class BalanceLeftBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MoneyDetailListBean money_detail_list;

        public MoneyDetailListBean getMoney_detail_list() {
            return money_detail_list;
        }

        public static class MoneyDetailListBean {

            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private List<ListBean> list;
                /**
                 * money sits beside the list rather than inside any entry, and is a String that
                 * callers must parse themselves.
                 */
                private String money;

                public List<ListBean> getList() {
                    return list;
                }

                public String getMoney() {
                    return money;
                }

                public static class ListBean {

                    private String cause;
                    /**
                     * dateline is a long, so a missing value reads as 0 rather than null.
                     */
                    private long dateline;
                    private String num;

                    public String getCause() {
                        return cause;
                    }

                    public long getDateline() {
                        return dateline;
                    }

                    public String getNum() {
                        return num;
                    }
                }
            }
        }
    }
}
