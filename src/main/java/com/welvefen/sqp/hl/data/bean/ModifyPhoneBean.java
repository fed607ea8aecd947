/*
 * Holds the reply to a phone-number change; callers walk getData, then
 * getUser_setting_change_phone, to reach its msg text and int state.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled from outside the class, so callers must check it before reading msg or
         * state.
         */
        private UserSettingChangePhoneBean user_setting_change_phone;

        public UserSettingChangePhoneBean getUser_setting_change_phone() {
            return user_setting_change_phone;
        }

        public static class UserSettingChangePhoneBean {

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
