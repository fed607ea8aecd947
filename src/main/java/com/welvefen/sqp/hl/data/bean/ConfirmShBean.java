/*
 * Holds the confirm_goods reply read-only: data wraps confirm_goods, which wraps an int state,
 * while msg sits at the top level beside data.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "confirm_goods". */
public class ConfirmShBean {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private ConfirmGoodsBean confirm_goods;

        public ConfirmGoodsBean getConfirm_goods() {
            return confirm_goods;
        }

        public static class ConfirmGoodsBean {

            /**
             * state reads 0 when the reply never sets it.
             */
            private int state;

            public int getState() {
                return state;
            }
        }
    }
}
