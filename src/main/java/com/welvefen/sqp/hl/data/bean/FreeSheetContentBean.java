/*
 * Holds the yuanpurchasefor0 reply read-only: data wraps yuanpurchasefor0, which carries an int
 * state and a DataBean holding a single String zero_buy_rule.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "yuanpurchasefor0". */
public class FreeSheetContentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private Yuanpurchasefor0Bean yuanpurchasefor0;

        public Yuanpurchasefor0Bean getYuanpurchasefor0() {
            return yuanpurchasefor0;
        }

        public static class Yuanpurchasefor0Bean {

            /**
             * null when the reply omits it, so check it before calling getZero_buy_rule.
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
                 * The only field in the inner holder; returned as stored, null when unset.
                 */
                private String zero_buy_rule;

                public String getZero_buy_rule() {
                    return zero_buy_rule;
                }
            }
        }
    }
}
