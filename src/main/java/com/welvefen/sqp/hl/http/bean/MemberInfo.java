/*
 * Gson model of a member profile response, with an outer state and msg and the profile itself
 * under data. Field names mirror the JSON keys, so renaming a field means Gson no longer fills it.
 */
package com.welvefen.sqp.hl.http.bean;

public class MemberInfo {


    /**
     * state : 1
     * msg : 操作成功
     */

    public int state;
    public DataBean data;
    public String msg;

    /**
     * Profile fields as the server sends them. The comment below is a sample payload; fields
     * absent from it, such as avatar, nickname and invitation_code, are still filled whenever
     * their key is present.
     */
    public static class DataBean {
        /**
         * userid : 21
         * email :
         * money : 0.00
         * alipay :
         * groupid : 13
         * groupid_end_time_forever : 2
         * groupid_end_time : 0
         * operator_groupid : 62
         * operator_groupid_forever : 2
         * operator_groupid_end_time : 0
         * growth_value : 51
         * fans_num : 12
         * phone_status : 1
         * loginpwd_status : 1
         * taobao_status : 0
         * alipay_status : 0
         * wechatapp_status : 1
         * minaapp_status : 0
         * today_earnings : 0.00
         * forecast_this_month : 0.00
         * forecast_last_month : 0.00
         * settlement_last_month : 0.00
         * self_mall_wait_delivery : 2
         * self_mall_wait_pay : 0
         * self_mall_is_receiving : 0
         * self_mall_wait_receiving : 0
         * first_fans : 12
         * operator_id : 0
         * operator_team_name :
         * operator_team_info :
         * is_operator : 0
         * is_operator_member : 0
         */

        public String avatar;
        public int uid;
        public String nickname;
        public int userid;
        public String phone;
        public String email;
        /**
         * Money values stay strings as sent, for example "0.00", so they display without float
         * rounding but must be parsed before any arithmetic.
         */
        public String money;
        public String alipay;
        public int groupid;
        public String groupid_name;
        public String groupid_icon;
        /**
         * These are raw integer codes rather than booleans. The sample shows values 0, 1 and 2
         * across these fields, so a field is not limited to two states.
         */
        public int groupid_end_time_forever;
        public int groupid_end_time;
        public int operator_groupid;
        public int operator_groupid_forever;
        public int operator_groupid_end_time;
        public int growth_value;
        public int fans_num;
        public int phone_status;
        public int loginpwd_status;
        public int taobao_status;
        public int alipay_status;
        public int wechatapp_status;
        public int minaapp_status;
        /**
         * Earnings figures follow the same strings-as-sent rule as money.
         */
        public String today_earnings;
        public String forecast_this_month;
        public String forecast_last_month;
        public String settlement_last_month;
        public int self_mall_wait_delivery;
        public int self_mall_wait_pay;
        public int self_mall_is_receiving;
        public int self_mall_wait_receiving;
        public String invitation_code;
        public int first_fans;
        public int operator_id;
        public String operator_team_name;
        public String operator_team_info;
        public int is_operator;
        public int is_operator_member;
    }
}
