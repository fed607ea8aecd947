/*
 * Wraps the send_sms_change_pass result under data; like the other reply wrappers here, its only
 * payload is a msg string and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyPwdCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply never filled this level, which makes
         * getData().getSend_sms_change_pass().getState() throw.
         */
        private SendSmsChangePassBean send_sms_change_pass;

        public SendSmsChangePassBean getSend_sms_change_pass() {
            return send_sms_change_pass;
        }

        public static class SendSmsChangePassBean {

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
