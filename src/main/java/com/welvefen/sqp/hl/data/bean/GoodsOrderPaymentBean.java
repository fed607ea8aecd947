/*
 * Exposes only msg and state from data.goods_balance_payment, read through getData then
 * getGoods_balance_payment; both outer levels may be null if the reply lacks them, so callers must
 * check before reading state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "goods_balance_payment". */
public class GoodsOrderPaymentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GoodsBalancePaymentBean goods_balance_payment;

        public GoodsBalancePaymentBean getGoods_balance_payment() {
            return goods_balance_payment;
        }

        public static class GoodsBalancePaymentBean {

            private String msg;
            private int state;

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
