/*
 * Wraps the user_setting_change_invitation_code result under data; callers reach msg and state
 * through two getters, each of which can return null if its level was never filled.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyYqmBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingChangeInvitationCodeBean user_setting_change_invitation_code;

        public UserSettingChangeInvitationCodeBean getUser_setting_change_invitation_code() {
            return user_setting_change_invitation_code;
        }

        public static class UserSettingChangeInvitationCodeBean {

            private String msg;
            /**
             * Defaults to 0 in Java when unfilled, so that value alone doesn't prove a reply
             * arrived.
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
