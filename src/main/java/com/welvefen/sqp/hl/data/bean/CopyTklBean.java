/*
 * Holds the get_user_tkl reply read-only: data wraps get_user_tkl, which carries data and msg
 * strings plus an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "get_user_tkl". */
public class CopyTklBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GetUserTklBean get_user_tkl;

        public GetUserTklBean getGet_user_tkl() {
            return get_user_tkl;
        }

        public static class GetUserTklBean {

            /**
             * Same name as the outer data field but a String; each getter returns its field as is,
             * null when unset.
             */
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
