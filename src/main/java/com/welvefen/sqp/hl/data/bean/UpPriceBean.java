/*
 * Walks getData then getUser_upgrade to msg, state and data. Here data is a plain String rather
 * than a nested object. Missing parts stay null, and state stays 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class UpPriceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserUpgradeBean user_upgrade;

        public UserUpgradeBean getUser_upgrade() {
            return user_upgrade;
        }

        public static class UserUpgradeBean {

            private String data;
            private String msg;
            private int state;

            public String getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
