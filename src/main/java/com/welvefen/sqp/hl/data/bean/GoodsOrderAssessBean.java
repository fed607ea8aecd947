/*
 * Reduces a reply to the msg and state found under data.score_order, reached by getData then
 * getScore_order; there is no payload beyond these two values.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "score_order". */
public class GoodsOrderAssessBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ScoreOrderBean score_order;

        public ScoreOrderBean getScore_order() {
            return score_order;
        }

        public static class ScoreOrderBean {

            private String msg;
            /**
             * Reads as 0 when the key is missing.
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
