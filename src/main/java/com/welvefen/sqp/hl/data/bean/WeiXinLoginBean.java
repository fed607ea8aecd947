/*
 * Walks getData then getUserlogin_wechat to state and data, which holds a random string and an int
 * userid. No msg is kept at this level. Omitted parts stay null, and userid and state read 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class WeiXinLoginBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserloginWechatBean userlogin_wechat;

        public UserloginWechatBean getUserlogin_wechat() {
            return userlogin_wechat;
        }

        /**
         * Only state and data live here, so any message text in the reply is not kept.
         */
        public static class UserloginWechatBean {

            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String random;
                private int userid;

                public String getRandom() {
                    return random;
                }

                public int getUserid() {
                    return userid;
                }
            }
        }
    }
}
