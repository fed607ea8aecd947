/*
 * Holds the team_data_list reply read-only through four levels: data, team_data_list, then a list
 * of member entries alongside msg and state. A caller walks
 * getData().getTeam_data_list().getData() and iterates the list; any level can be null, and
 * nothing here turns a missing list into an empty one. Each entry has eleven String fields and one
 * long.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "team_data_list". */
public class FensListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX, so inside this file DataBean means the per-member entry type.
     */
    public static class DataBeanX {

        private TeamDataListBean team_data_list;

        public TeamDataListBean getTeam_data_list() {
            return team_data_list;
        }

        public static class TeamDataListBean {

            /**
             * The member entries; the getter hands back this same list, so changes made through it
             * show here too.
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

                private String agent_level;
                private String avatar;
                /**
                 * Sums, predictions and settlements are Strings, so totals across entries need
                 * each value parsed first.
                 */
                private String first_agent_sum;
                private String group_name;
                private String groupid;
                private String last_month_settlement;
                private String nickname;
                private String order_num;
                /**
                 * regdate is the only numeric field in an entry, a long that reads 0 when unset;
                 * the class attaches no unit to it.
                 */
                private long regdate;
                private String this_month_predict;
                private String today_predict;
                private String userid;

                public String getAgent_level() {
                    return agent_level;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getFirst_agent_sum() {
                    return first_agent_sum;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public String getGroupid() {
                    return groupid;
                }

                public String getLast_month_settlement() {
                    return last_month_settlement;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getOrder_num() {
                    return order_num;
                }

                public long getRegdate() {
                    return regdate;
                }

                public String getThis_month_predict() {
                    return this_month_predict;
                }

                public String getToday_predict() {
                    return today_predict;
                }

                public String getUserid() {
                    return userid;
                }
            }
        }
    }
}
