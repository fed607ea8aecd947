/*
 * Wraps the get_auth_code_url reply as data, then get_auth_code_url, which carries a String
 * payload, a message and an int state. The payload is read through
 * getData().getGet_auth_code_url().getData(), and a missing level at any step yields null rather
 * than an empty object.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "get_auth_code_url". */
public class AddTbUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GetAuthCodeUrlBean get_auth_code_url;

        public GetAuthCodeUrlBean getGet_auth_code_url() {
            return get_auth_code_url;
        }

        public static class GetAuthCodeUrlBean {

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
