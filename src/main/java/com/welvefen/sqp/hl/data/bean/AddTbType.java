/*
 * Wraps the activity_url reply as data, then activity_url, which carries a String payload, a
 * message and an int state. Only getters are declared, so values cannot be reassigned from
 * outside. Missing Strings stay null and state stays 0.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "activity_url". */
public class AddTbType {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ActivityUrlBean activity_url;

        public ActivityUrlBean getActivity_url() {
            return activity_url;
        }

        public static class ActivityUrlBean {

            private String data;
            private String msg;
            private int state;

            public String getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
