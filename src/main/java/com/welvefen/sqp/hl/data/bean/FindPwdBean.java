/*
 * Holds the user_setting_back_pass reply read-only: data wraps user_setting_back_pass, which
 * carries a msg string and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "user_setting_back_pass". */
public class FindPwdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingBackPassBean user_setting_back_pass;

        public UserSettingBackPassBean getUser_setting_back_pass() {
            return user_setting_back_pass;
        }

        public static class UserSettingBackPassBean {

            private String msg;
            /**
             * An int, so a reply without state reads 0, indistinguishable from an explicit 0.
             */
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
