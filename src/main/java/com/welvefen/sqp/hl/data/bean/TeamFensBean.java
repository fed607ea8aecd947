/*
 * Maps data.team_data_agent as msg, state and a data object with six summary Strings plus a nested
 * Agent1InfoBean carrying avatar, nickname and phone. The summary fields are not parsed, so the
 * caller converts them before comparing or adding them.
 */
package com.welvefen.sqp.hl.data.bean;

public class TeamFensBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private TeamDataAgentBean team_data_agent;

        public TeamDataAgentBean getTeam_data_agent() {
            return team_data_agent;
        }

        public static class TeamDataAgentBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * A nested object that is null when absent, so getAgent_1_info().getNickname()
                 * needs a null check on the first call.
                 */
                private Agent1InfoBean agent_1_info;
                /**
                 * None of the six sums is derived from another in this class. Code that combines
                 * them parses each with Integer.parseInt, which throws NumberFormatException on
                 * null or on decimal text.
                 */
                private String all_agent_sum;
                private String all_agent_today_sum;
                private String all_agent_yesterday_sum;
                private String except_second_agent_sum;
                private String first_agent_sum;
                private String second_agent_sum;

                public Agent1InfoBean getAgent_1_info() {
                    return agent_1_info;
                }

                public String getAll_agent_sum() {
                    return all_agent_sum;
                }

                public String getAll_agent_today_sum() {
                    return all_agent_today_sum;
                }

                public String getAll_agent_yesterday_sum() {
                    return all_agent_yesterday_sum;
                }

                public String getExcept_second_agent_sum() {
                    return except_second_agent_sum;
                }

                public String getFirst_agent_sum() {
                    return first_agent_sum;
                }

                public String getSecond_agent_sum() {
                    return second_agent_sum;
                }

                public static class Agent1InfoBean {

                    private String avatar;
                    private String nickname;
                    /**
                     * phone is a String, so leading zeros or a plus sign survive; converting it to
                     * a number would drop them.
                     */
                    private String phone;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getPhone() {
                        return phone;
                    }
                }
            }
        }
    }
}
