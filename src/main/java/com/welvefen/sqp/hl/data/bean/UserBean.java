/*
 * Holds a user-profile response as nested plain data objects with no logic of their own. The chain
 * runs UserBean to data (DataBeanX) to member_info (MemberInfoBean) to data (DataBean), and each
 * link is a separate object reference. Any link left unset is null, so a reader walking down to a
 * DataBean field must check every level first. Every accessor reads or writes exactly one field,
 * with no validation, copying or derived values.
 */
package com.welvefen.sqp.hl.data.bean;

/**
 * Top level of the response. Its status and msg are independent of the state and msg kept one
 * level down in MemberInfoBean, and nothing here keeps the two pairs consistent.
 */
public class UserBean {

    /**
     * An int with no setter call reads as 0, so an absent status cannot be told apart from a
     * status of 0.
     */
    private int status;
    /**
     * Null until set.
     */
    private String msg;
    /**
     * Null until set; getData() then returns null and the caller must check before going deeper.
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

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * every other holder of this UserBean.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be created without an enclosing UserBean. Its only content
     * is member_info.
     */
    public static class DataBeanX {

        /**
         * Null until set, which cuts off the path to the profile fields below it.
         */
        private MemberInfoBean member_info;

        /**
         * May return null; check before calling getData() on the result.
         */
        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        /**
         * Wraps the profile record with its own state and msg. These sit alongside the outer
         * status and msg and are stored separately from them.
         */
        public static class MemberInfoBean {

            /**
             * Defaults to 0 like the outer status, and no code here compares the two.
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

            /**
             * Returns the profile record or null. The name matches UserBean.getData() but the
             * return type differs, so the enclosing type decides which DataBean is meant.
             */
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
             * Flat profile record of ints and Strings. Unset ints read 0 and unset Strings read
             * null. The simple name DataBean also exists in UserDlsBean, so code using both must
             * qualify them by their outer class.
             */
            public static class DataBean {

                /**
                 * uid and userid are stored as two independent ints, and setting one leaves the
                 * other unchanged.
                 */
                private int uid;
                private int userid;
                /**
                 * Kept as text, so leading zeros or letters are preserved exactly as set.
                 */
                private String invitation_code;
                private int groupid;
                private int operator_groupid;
                private String avatar;
                private String nickname;
                private int phone_status;
                private String phone;
                private String email;
                private String alipay;
                private int alipay_status;
                private int taobao_status;
                private int minaapp_status;
                private int wechatapp_status;
                private int loginpwd_status;
                /**
                 * An int holds at most 2147483647, so a larger value cannot be stored in this or
                 * the other end-time fields without overflow.
                 */
                private int groupid_end_time;
                /**
                 * Stored independently of groupid_end_time. Nothing in this class reads one field
                 * to interpret the other.
                 */
                private int groupid_end_time_forever;
                private int operator_groupid_end_time;
                private int operator_groupid_forever;
                private String groupid_name;
                private String groupid_icon;
                /**
                 * An int, not a boolean, so any integer can be held. Callers that test it must
                 * choose their own rule, for example treating only 1 as set or treating any
                 * non-zero value as set.
                 */
                private int is_operator;
                private String operator_team_name;
                private String operator_team_info;
                /**
                 * Amounts are held as text, and a caller needing a number must parse them.
                 * Double.parseDouble("12.50") gives 12.5, null throws NullPointerException, and
                 * "abc" throws NumberFormatException.
                 */
                private String money;
                private int growth_value;
                private int fans_num;
                /**
                 * Same text form as money, so the same parsing cases apply to both forecasts,
                 * today_earnings and settlement_last_month.
                 */
                private String forecast_this_month;
                private String forecast_last_month;
                private String today_earnings;
                private String settlement_last_month;
                /**
                 * Four independent counters with no stored total. A total must be summed by the
                 * caller, for example 2 + 1 + 0 + 3 = 6.
                 */
                private int self_mall_wait_pay;
                private int self_mall_wait_delivery;
                private int self_mall_wait_receiving;
                private int self_mall_is_receiving;
                /**
                 * Stored separately from fans_num, and no relation between the two is enforced.
                 */
                private int first_fans;

                /**
                 * This accessor and every one below it reads or writes one field with no check, so
                 * negative numbers, empty strings and null are all accepted as given.
                 */
                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getUserid() {
                    return userid;
                }

                public void setUserid(int userid) {
                    this.userid = userid;
                }

                public String getInvitation_code() {
                    return invitation_code;
                }

                public void setInvitation_code(String invitation_code) {
                    this.invitation_code = invitation_code;
                }

                public int getGroupid() {
                    return groupid;
                }

                public void setGroupid(int groupid) {
                    this.groupid = groupid;
                }

                public int getOperator_groupid() {
                    return operator_groupid;
                }

                public void setOperator_groupid(int operator_groupid) {
                    this.operator_groupid = operator_groupid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getPhone_status() {
                    return phone_status;
                }

                public void setPhone_status(int phone_status) {
                    this.phone_status = phone_status;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getAlipay() {
                    return alipay;
                }

                public void setAlipay(String alipay) {
                    this.alipay = alipay;
                }

                public int getAlipay_status() {
                    return alipay_status;
                }

                public void setAlipay_status(int alipay_status) {
                    this.alipay_status = alipay_status;
                }

                public int getTaobao_status() {
                    return taobao_status;
                }

                public void setTaobao_status(int taobao_status) {
                    this.taobao_status = taobao_status;
                }

                public int getMinaapp_status() {
                    return minaapp_status;
                }

                public void setMinaapp_status(int minaapp_status) {
                    this.minaapp_status = minaapp_status;
                }

                public int getWechatapp_status() {
                    return wechatapp_status;
                }

                public void setWechatapp_status(int wechatapp_status) {
                    this.wechatapp_status = wechatapp_status;
                }

                public int getLoginpwd_status() {
                    return loginpwd_status;
                }

                public void setLoginpwd_status(int loginpwd_status) {
                    this.loginpwd_status = loginpwd_status;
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

                public int getIs_operator() {
                    return is_operator;
                }

                public void setIs_operator(int is_operator) {
                    this.is_operator = is_operator;
                }

                public String getOperator_team_name() {
                    return operator_team_name;
                }

                public void setOperator_team_name(String operator_team_name) {
                    this.operator_team_name = operator_team_name;
                }

                public String getOperator_team_info() {
                    return operator_team_info;
                }

                public void setOperator_team_info(String operator_team_info) {
                    this.operator_team_info = operator_team_info;
                }

                public String getMoney() {
                    return money;
                }

                /**
                 * Accepts any text, including non-numeric values, which only fail later when a
                 * caller parses them.
                 */
                public void setMoney(String money) {
                    this.money = money;
                }

                public int getGrowth_value() {
                    return growth_value;
                }

                public void setGrowth_value(int growth_value) {
                    this.growth_value = growth_value;
                }

                public int getFans_num() {
                    return fans_num;
                }

                public void setFans_num(int fans_num) {
                    this.fans_num = fans_num;
                }

                public String getForecast_this_month() {
                    return forecast_this_month;
                }

                public void setForecast_this_month(String forecast_this_month) {
                    this.forecast_this_month = forecast_this_month;
                }

                public String getForecast_last_month() {
                    return forecast_last_month;
                }

                public void setForecast_last_month(String forecast_last_month) {
                    this.forecast_last_month = forecast_last_month;
                }

                public String getToday_earnings() {
                    return today_earnings;
                }

                public void setToday_earnings(String today_earnings) {
                    this.today_earnings = today_earnings;
                }

                public String getSettlement_last_month() {
                    return settlement_last_month;
                }

                public void setSettlement_last_month(String settlement_last_month) {
                    this.settlement_last_month = settlement_last_month;
                }

                public int getSelf_mall_wait_pay() {
                    return self_mall_wait_pay;
                }

                public void setSelf_mall_wait_pay(int self_mall_wait_pay) {
                    this.self_mall_wait_pay = self_mall_wait_pay;
                }

                public int getSelf_mall_wait_delivery() {
                    return self_mall_wait_delivery;
                }

                public void setSelf_mall_wait_delivery(int self_mall_wait_delivery) {
                    this.self_mall_wait_delivery = self_mall_wait_delivery;
                }

                public int getSelf_mall_wait_receiving() {
                    return self_mall_wait_receiving;
                }

                public void setSelf_mall_wait_receiving(int self_mall_wait_receiving) {
                    this.self_mall_wait_receiving = self_mall_wait_receiving;
                }

                public int getSelf_mall_is_receiving() {
                    return self_mall_is_receiving;
                }

                public void setSelf_mall_is_receiving(int self_mall_is_receiving) {
                    this.self_mall_is_receiving = self_mall_is_receiving;
                }

                /**
                 * Last accessor pair; like the rest, it returns the raw field value, 0 if never
                 * set.
                 */
                public int getFirst_fans() {
                    return first_fans;
                }

                public void setFirst_fans(int first_fans) {
                    this.first_fans = first_fans;
                }
            }
        }
    }
}
