/*
 * Holds the userlogin_phone reply as data, then userlogin_phone, then an inner data with two
 * Strings, random and userid, read through getData().getUserlogin_phone().getData().
 * userlogin_phone has no state or msg field, so this bean gives no status code to check.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "userlogin_phone". */
public class BandPhoneBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserloginPhoneBean userlogin_phone;

        public UserloginPhoneBean getUserlogin_phone() {
            return userlogin_phone;
        }

        public static class UserloginPhoneBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {

                private String random;
                private String userid;

                public String getRandom() {
                    return random;
                }

                public String getUserid() {
                    return userid;
                }
            }
        }
    }
}
