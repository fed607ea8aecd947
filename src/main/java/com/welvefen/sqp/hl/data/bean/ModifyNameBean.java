/*
 * Holds the reply to a nickname change as a chain of read-only objects: getData leads to
 * getUser_setting_nickname, whose msg and state carry the outcome.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyNameBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingNicknameBean user_setting_nickname;

        public UserSettingNicknameBean getUser_setting_nickname() {
            return user_setting_nickname;
        }

        public static class UserSettingNicknameBean {

            private String msg;
            /**
             * Stays 0 if never filled, because no setter or constructor in the class assigns it,
             * so 0 can't be told apart from a missing value.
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
