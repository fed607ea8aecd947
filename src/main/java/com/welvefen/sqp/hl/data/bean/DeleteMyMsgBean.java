/*
 * Holds the delete_self_message reply read-only: data wraps delete_self_message, which carries a
 * msg string and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "delete_self_message". */
public class DeleteMyMsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DeleteSelfMessageBean delete_self_message;

        public DeleteSelfMessageBean getDelete_self_message() {
            return delete_self_message;
        }

        public static class DeleteSelfMessageBean {

            /**
             * Both fields have getters only; nothing here assigns them, so they read null and 0
             * until filled from outside the class.
             */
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
