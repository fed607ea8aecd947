/*
 * Holds the money_withdrawal_list reply: data, then money_withdrawal_list with an int state, then
 * an inner data holding only a list of entries. Each entry has a long inputtime, a money String
 * and an int status. The list is reached with
 * getData().getMoney_withdrawal_list().getData().getList() and is null when the reply carried
 * none.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "money_withdrawal_list". */
public class BalanceRightBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MoneyWithdrawalListBean money_withdrawal_list;

        public MoneyWithdrawalListBean getMoney_withdrawal_list() {
            return money_withdrawal_list;
        }

        public static class MoneyWithdrawalListBean {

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

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {

                    /**
                     * inputtime is a long, and an absent value reads as 0.
                     */
                    private long inputtime;
                    private String money;
                    /**
                     * status is a plain int with no named values in this class, and an absent
                     * value reads as 0.
                     */
                    private int status;

                    public long getInputtime() {
                        return inputtime;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public int getStatus() {
                        return status;
                    }
                }
            }
        }
    }
}
