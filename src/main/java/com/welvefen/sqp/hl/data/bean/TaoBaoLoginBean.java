/*
 * Maps data.userlogin_taobao as a state code and a data object with a random string and an int
 * userid; there is no msg field.
 */
package com.welvefen.sqp.hl.data.bean;

public class TaoBaoLoginBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserloginTaobaoBean userlogin_taobao;

        public UserloginTaobaoBean getUserlogin_taobao() {
            return userlogin_taobao;
        }

        public static class UserloginTaobaoBean {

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
                /**
                 * An int here but a String in RequestBeanS. String.valueOf(getUserid()) gives the
                 * text form, and a missing value reads 0.
                 */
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
