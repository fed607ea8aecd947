/*
 * Carries only msg and an int state under getData then getSend_sms_bind_alipay. Since nothing sets
 * the fields, missing parts stay null or 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class ZfbBeanAddCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SendSmsBindAlipayBean send_sms_bind_alipay;

        public SendSmsBindAlipayBean getSend_sms_bind_alipay() {
            return send_sms_bind_alipay;
        }

        public static class SendSmsBindAlipayBean {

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
