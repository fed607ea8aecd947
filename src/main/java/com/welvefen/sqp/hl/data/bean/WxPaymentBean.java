/*
 * Walks getData, then getGet_pay_config for msg and state, and its getData for four Strings:
 * nonce_str, prepay_id, sign and timestamp. No setters exist, so absent levels stay null and state
 * reads 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class WxPaymentBean {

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
                 * All four values are Strings, timestamp included, so they can be passed on as
                 * text without conversion. Any of them may be null when the reply omits it.
                 */
                private String nonce_str;
                private String prepay_id;
                private String sign;
                private String timestamp;

                public String getNonce_str() {
                    return nonce_str;
                }

                public String getPrepay_id() {
                    return prepay_id;
                }

                public String getSign() {
                    return sign;
                }

                public String getTimestamp() {
                    return timestamp;
                }
            }
        }
    }
}
