/*
 * Covers the same userlogin key as LoginBean but keeps only msg and state, so it can describe a
 * reply that carries no user record.
 */
package com.welvefen.sqp.hl.data.bean;

public class LoginBeanError {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserloginBean userlogin;

        public UserloginBean getUserlogin() {
            return userlogin;
        }

        public static class UserloginBean {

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
