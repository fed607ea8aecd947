/*
 * Wraps the bring_settlement result under data with a msg string and int state, read via
 * getData().getBring_settlement().
 */
package com.welvefen.sqp.hl.data.bean;

public class PlayOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BringSettlementBean bring_settlement;

        /**
         * May be null; callers guard it before reading the result.
         */
        public BringSettlementBean getBring_settlement() {
            return bring_settlement;
        }

        public static class BringSettlementBean {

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
