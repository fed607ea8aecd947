/*
 * Wraps the send_sms_change_phone result under data, exposing only its msg text and int state
 * through getters with no setters.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifyPhoneCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SendSmsChangePhoneBean send_sms_change_phone;

        public SendSmsChangePhoneBean getSend_sms_change_phone() {
            return send_sms_change_phone;
        }

        public static class SendSmsChangePhoneBean {

            private String msg;
            /**
             * An int field, so an unfilled value reads back as 0 rather than null.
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
