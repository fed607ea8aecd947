/*
 * Wraps the use_free_card result under data, offering msg and int state through getters only.
 */
package com.welvefen.sqp.hl.data.bean;

public class PlayCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UseFreeCardBean use_free_card;

        public UseFreeCardBean getUse_free_card() {
            return use_free_card;
        }

        public static class UseFreeCardBean {

            private String msg;
            /**
             * 0 when never filled, so it matches a real 0 state.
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
