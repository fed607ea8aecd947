/*
 * Holds the send_sms_forget_pass reply read-only: data wraps send_sms_forget_pass, which carries a
 * msg string and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "send_sms_forget_pass". */
public class FindPassWordAddCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SendSmsForgetPassBean send_sms_forget_pass;

        /**
         * Returns the stored wrapper, null if absent, so getState() after it needs a null check.
         */
        public SendSmsForgetPassBean getSend_sms_forget_pass() {
            return send_sms_forget_pass;
        }

        public static class SendSmsForgetPassBean {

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
