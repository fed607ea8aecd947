/*
 * Wraps the user_setting_change_pass result two levels below the root; the class has getters only,
 * so any level may be null when it was never filled.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyPwdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingChangePassBean user_setting_change_pass;

        public UserSettingChangePassBean getUser_setting_change_pass() {
            return user_setting_change_pass;
        }

        public static class UserSettingChangePassBean {

            private String msg;
            /**
             * Compared as a plain int by callers; 0 is also what an unfilled field returns.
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
