/*
 * Holds the operator_team_list reply read-only: data wraps operator_team_list, which carries msg,
 * state and a list of entries of seven String fields each. Callers chain
 * getData().getOperator_team_list().getData() and must check each step for null before iterating.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "operator_team_list". */
public class FensOperatorListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private OperatorTeamList operator_team_list;

        public OperatorTeamList getOperator_team_list() {
            return operator_team_list;
        }

        /**
         * Named without the Bean suffix used by its siblings; references must spell it
         * OperatorTeamList.
         */
        public static class OperatorTeamList {

            /**
             * The entry list; null, not empty, when the reply omits it, since nothing here assigns
             * a default.
             */
            private List<DataBean> data;
            private String msg;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String avatar;
                /**
                 * Earnings and order_num are Strings, so summing or ranking entries needs parsing;
                 * a null or non-numeric value makes that parse fail.
                 */
                private String last_month_earnings;
                private String level;
                private String month_earnings;
                private String nickname;
                private String order_num;
                private String today_earnings;

                public String getAvatar() {
                    return avatar;
                }

                public String getLast_month_earnings() {
                    return last_month_earnings;
                }

                public String getLevel() {
                    return level;
                }

                public String getMonth_earnings() {
                    return month_earnings;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getOrder_num() {
                    return order_num;
                }

                public String getToday_earnings() {
                    return today_earnings;
                }
            }
        }
    }
}
