/*
 * Carries only msg and an int state under getData then getOperator_examine. Nothing sets the
 * fields, so omitted parts stay null or 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class UserTakeOperatorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OperatorExamineBean operator_examine;

        public OperatorExamineBean getOperator_examine() {
            return operator_examine;
        }

        public static class OperatorExamineBean {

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
