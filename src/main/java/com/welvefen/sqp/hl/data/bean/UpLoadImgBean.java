/*
 * Holds only a msg and an int state under getData then getUser_setting_avatar, with no further
 * payload. Without setters, any level the reply omits stays null and state reads 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class UpLoadImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserSettingAvatarBean user_setting_avatar;

        public UserSettingAvatarBean getUser_setting_avatar() {
            return user_setting_avatar;
        }

        public static class UserSettingAvatarBean {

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
