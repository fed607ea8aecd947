/*
 * Walks getData, then getGet_pay_config for msg and state, and then its getData. That object holds
 * one more data String, so the value sits four getters deep, and each level may be null.
 */
package com.welvefen.sqp.hl.data.bean;

public class ZfbPaymentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetPayConfigBean get_pay_config;

        public GetPayConfigBean getGet_pay_config() {
            return get_pay_config;
        }

        public static class GetPayConfigBean {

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

                /**
                 * A single String is the whole payload; it is null when the reply omits it.
                 */
                private String data;

                public String getData() {
                    return data;
                }
            }
        }
    }
}
