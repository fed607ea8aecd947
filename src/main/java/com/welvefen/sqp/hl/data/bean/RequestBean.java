/*
 * Wraps the send_sms_register result under data with a msg string and int state, reached through
 * getData().getSend_sms_register().
 */
package com.welvefen.sqp.hl.data.bean;

public class RequestBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SendSmsRegisterBean send_sms_register;

        public SendSmsRegisterBean getSend_sms_register() {
            return send_sms_register;
        }

        public static class SendSmsRegisterBean {

            private String msg;
            /**
             * Defaults to 0 when unfilled, which callers can't tell apart from a returned 0.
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
