/*
 * Carries only msg and an int state under getData then getUserlogin_phone. Fields are set by
 * reflection alone, so missing parts stay null or 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class WxAndTbPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserloginPhoneBean userlogin_phone;

        public UserloginPhoneBean getUserlogin_phone() {
            return userlogin_phone;
        }

        public static class UserloginPhoneBean {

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
