/*
 * Models the login reply: data, then userlogin with msg and state, then an inner user record
 * holding random and userid. Only that inner record is Serializable and has setters, so once
 * pulled out through getData, getUserlogin and getData it can be stored and rebuilt on its own.
 */
package com.welvefen.sqp.hl.data.bean;

import java.io.Serializable;

public class LoginBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserloginBean userlogin;

        public UserloginBean getUserlogin() {
            return userlogin;
        }

        public static class UserloginBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            // The logged-in user; UserInfo caches it through ACache, hence Serializable.
            public static class DataBean implements Serializable {

                private String random;
                /**
                 * An int, so a reply without a userid leaves it at 0 rather than null.
                 */
                private int userid;

                public String getRandom() {
                    return random;
                }

                public void setRandom(String random) {
                    this.random = random;
                }

                public int getUserid() {
                    return userid;
                }

                public void setUserid(int userid) {
                    this.userid = userid;
                }
            }
        }
    }
}
