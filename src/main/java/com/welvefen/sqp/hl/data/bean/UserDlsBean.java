/*
 * Holds an agent-page response as nested plain data objects, with one Gson annotation set that
 * maps numeric JSON keys. The chain runs UserDlsBean to data (DataBeanX) to agent_page_info
 * (AgentPageInfoBean) to data (DataBean) to agent_share_commission (AgentShareCommissionBean). Any
 * unset link is null, so readers must null-check each step. Accessors only read or write single
 * fields.
 */
package com.welvefen.sqp.hl.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Same outer shape as UserBean (status, msg, data), but its DataBeanX is a different class.
 */
public class UserDlsBean {

    private int status;
    private String msg;
    /**
     * Null until set.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Its only content is agent_page_info, and its name clashes with UserBean.DataBeanX.
     */
    public static class DataBeanX {

        private AgentPageInfoBean agent_page_info;

        public AgentPageInfoBean getAgent_page_info() {
            return agent_page_info;
        }

        public void setAgent_page_info(AgentPageInfoBean agent_page_info) {
            this.agent_page_info = agent_page_info;
        }

        public static class AgentPageInfoBean {

            /**
             * Kept apart from the outer status. An int left unset reads 0.
             */
            private int state;
            private DataBean data;
            private String msg;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * Profile and totals record. It uses head_url where UserBean's record uses avatar, and
             * it adds the operator group name and icon.
             */
            public static class DataBean {

                private String nickname;
                private String head_url;
                private int groupid;
                private String groupid_name;
                private String groupid_icon;
                private int groupid_end_time;
                private int groupid_end_time_forever;
                private int operator_groupid;
                private String operator_groupid_name;
                private String operator_groupid_icon;
                private int operator_groupid_end_time;
                private int operator_groupid_forever;
                /**
                 * Unlike the text amounts in UserBean, this total is a binary double, so exact
                 * decimal sums can drift. For example, 0.1 + 0.2 yields 0.30000000000000004.
                 */
                private double total_income_money;
                private int total_order;
                private int total_fans;
                /**
                 * Kept as text, so callers must parse it, with the same failure cases on null or
                 * non-numeric input.
                 */
                private String agent_self_share;
                /**
                 * Null until set. Callers reaching the commission values must check it first.
                 */
                private AgentShareCommissionBean agent_share_commission;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHead_url() {
                    return head_url;
                }

                public void setHead_url(String head_url) {
                    this.head_url = head_url;
                }

                public int getGroupid() {
                    return groupid;
                }

                public void setGroupid(int groupid) {
                    this.groupid = groupid;
                }

                public String getGroupid_name() {
                    return groupid_name;
                }

                public void setGroupid_name(String groupid_name) {
                    this.groupid_name = groupid_name;
                }

                public String getGroupid_icon() {
                    return groupid_icon;
                }

                public void setGroupid_icon(String groupid_icon) {
                    this.groupid_icon = groupid_icon;
                }

                public int getGroupid_end_time() {
                    return groupid_end_time;
                }

                public void setGroupid_end_time(int groupid_end_time) {
                    this.groupid_end_time = groupid_end_time;
                }

                public int getGroupid_end_time_forever() {
                    return groupid_end_time_forever;
                }

                public void setGroupid_end_time_forever(int groupid_end_time_forever) {
                    this.groupid_end_time_forever = groupid_end_time_forever;
                }

                public int getOperator_groupid() {
                    return operator_groupid;
                }

                public void setOperator_groupid(int operator_groupid) {
                    this.operator_groupid = operator_groupid;
                }

                public String getOperator_groupid_name() {
                    return operator_groupid_name;
                }

                public void setOperator_groupid_name(String operator_groupid_name) {
                    this.operator_groupid_name = operator_groupid_name;
                }

                public String getOperator_groupid_icon() {
                    return operator_groupid_icon;
                }

                public void setOperator_groupid_icon(String operator_groupid_icon) {
                    this.operator_groupid_icon = operator_groupid_icon;
                }

                public int getOperator_groupid_end_time() {
                    return operator_groupid_end_time;
                }

                public void setOperator_groupid_end_time(int operator_groupid_end_time) {
                    this.operator_groupid_end_time = operator_groupid_end_time;
                }

                public int getOperator_groupid_forever() {
                    return operator_groupid_forever;
                }

                public void setOperator_groupid_forever(int operator_groupid_forever) {
                    this.operator_groupid_forever = operator_groupid_forever;
                }

                public double getTotal_income_money() {
                    return total_income_money;
                }

                public void setTotal_income_money(double total_income_money) {
                    this.total_income_money = total_income_money;
                }

                public int getTotal_order() {
                    return total_order;
                }

                public void setTotal_order(int total_order) {
                    this.total_order = total_order;
                }

                public int getTotal_fans() {
                    return total_fans;
                }

                public void setTotal_fans(int total_fans) {
                    this.total_fans = total_fans;
                }

                public String getAgent_self_share() {
                    return agent_self_share;
                }

                public void setAgent_self_share(String agent_self_share) {
                    this.agent_self_share = agent_self_share;
                }

                public AgentShareCommissionBean getAgent_share_commission() {
                    return agent_share_commission;
                }

                public void setAgent_share_commission(AgentShareCommissionBean agent_share_commission) {
                    this.agent_share_commission = agent_share_commission;
                }

                /**
                 * Holds exactly three commission values, one for each fixed numeric key. Any other
                 * numeric key in the source has no field here and is not kept.
                 */
                public static class AgentShareCommissionBean {

                    // Values of the JSON keys "1", "2" and "3"
                    @SerializedName("1")
                    private String commission1;
                    /**
                     * Changing this string changes which JSON key fills commission2 under Gson,
                     * and the field name plays no part in that.
                     */
                    @SerializedName("2")
                    private String commission2;
                    @SerializedName("3")
                    private String commission3;

                    /**
                     * Gson maps through fields, so these accessor names have no effect on which
                     * key fills the value. This getter returns what was read from key "1", or
                     * null.
                     */
                    public String get_$1() {
                        return commission1;
                    }

                    /**
                     * Overwrites the value that Gson would write back under key "1".
                     */
                    public void set_$1(String commission1) {
                        this.commission1 = commission1;
                    }

                    public String get_$2() {
                        return commission2;
                    }

                    public void set_$2(String commission2) {
                        this.commission2 = commission2;
                    }

                    public String get_$3() {
                        return commission3;
                    }

                    public void set_$3(String commission3) {
                        this.commission3 = commission3;
                    }
                }
            }
        }
    }
}
