/*
 * Maps the same data.do_register shape as RequestBeanError, plus an inner data object holding
 * random and userid. A caller reads them through three getters, any of which can return null.
 */
package com.welvefen.sqp.hl.data.bean;

public class RequestBeanS {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DoRegisterBean do_register;

        public DoRegisterBean getDo_register() {
            return do_register;
        }

        public static class DoRegisterBean {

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

            public static class DataBean {

                private String random;
                /**
                 * userid is a String here, while TaoBaoLoginBean reads its userid as an int, so
                 * code comparing the two must convert one side.
                 */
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
