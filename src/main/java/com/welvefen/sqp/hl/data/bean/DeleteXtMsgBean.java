/*
 * Holds the delete_message_mass reply read-only: data wraps delete_message_mass, which carries
 * only an int state and no message text.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "delete_message_mass". */
public class DeleteXtMsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DeleteMessageMassBean delete_message_mass;

        public DeleteMessageMassBean getDelete_message_mass() {
            return delete_message_mass;
        }

        public static class DeleteMessageMassBean {

            /**
             * Reads 0 when unset, the same as a sent 0.
             */
            private int state;

            public int getState() {
                return state;
            }
        }
    }
}
