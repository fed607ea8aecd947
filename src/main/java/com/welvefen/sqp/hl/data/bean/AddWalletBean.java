/*
 * Holds the moneybag_info reply: data, then moneybag_info with a message and an int state, then an
 * inner data holding the account amounts. Every amount is a String, so a caller must parse it
 * before any arithmetic and must handle null when a value was absent. Reading follows
 * getData().getMoneybag_info().getData().
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "moneybag_info". */
public class AddWalletBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MoneybagInfoBean moneybag_info;

        public MoneybagInfoBean getMoneybag_info() {
            return moneybag_info;
        }

        public static class MoneybagInfoBean {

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

                /**
                 * These seven amounts are private and read only through getters, unlike the two
                 * notice fields below.
                 */
                private String gold;
                private String money;
                private String point;
                private String returned_money;
                private String this_month_pay_expect;
                private String this_month_settle_expect;
                private String withdrawal;
                /**
                 * The two notice Strings are public and have no getters, so callers read them, and
                 * may overwrite them, directly.
                 */
                public String settlement_freezing_notice;
                public String settlement_notice;

                public String getGold() {
                    return gold;
                }

                public String getMoney() {
                    return money;
                }

                public String getPoint() {
                    return point;
                }

                public String getReturned_money() {
                    return returned_money;
                }

                public String getThis_month_pay_expect() {
                    return this_month_pay_expect;
                }

                public String getThis_month_settle_expect() {
                    return this_month_settle_expect;
                }

                public String getWithdrawal() {
                    return withdrawal;
                }
            }
        }
    }
}
