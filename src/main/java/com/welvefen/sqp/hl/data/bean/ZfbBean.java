/*
 * Carries only msg and an int state under getData then getUser_setting_bind_alipay. Omitted levels
 * stay null and state reads 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class ZfbBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingBindAlipayBean user_setting_bind_alipay;

        public UserSettingBindAlipayBean getUser_setting_bind_alipay() {
            return user_setting_bind_alipay;
        }

        public static class UserSettingBindAlipayBean {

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
