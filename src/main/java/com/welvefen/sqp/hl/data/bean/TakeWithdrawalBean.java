/*
 * Maps a reply whose data.withdrawal holds only msg and state. The outer wrapper type is named
 * DataBean here, not DataBeanX.
 */
package com.welvefen.sqp.hl.data.bean;

public class TakeWithdrawalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WithdrawalBean withdrawal;

        public WithdrawalBean getWithdrawal() {
            return withdrawal;
        }

        public static class WithdrawalBean {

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
